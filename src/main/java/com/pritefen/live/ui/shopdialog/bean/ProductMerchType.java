/*
 * Declares an empty serializable type with no fields or behaviour.
 */
package com.pritefen.live.ui.shopdialog.bean;

import java.io.Serializable;

public class ProductMerchType implements Serializable {

}
