/*
 * Declares an empty class with no fields or methods.
 */
package com.pritefen.live.ui.rightsandinterests.approval;

public class TaskApprovalActivity{
}
