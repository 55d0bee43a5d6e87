/*
 * Declares a public class in the environment package that has no members.
 */
package com.pritefen.live.enviroment;

public class TrackConstants {
}
