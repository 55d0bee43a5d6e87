/*
 * Connects each of the seventeen view fields of ProductShareAdapter.ViewHolder to its view in a
 * share row, and releases them all in unbind. The holder's grid adapter field is not touched here,
 * because the holder creates it itself after binding.
 */
package com.pritefen.live.ui.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MyGridView;

/**
 * Keeps the holder only between construction and unbind, and a null target marks the bindings as
 * cleared.
 */
public class ProductShareAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductShareAdapter.ViewHolder target;

    public ProductShareAdapter$ViewHolder_ViewBinding(ProductShareAdapter.ViewHolder target, View source) {
        this.target = target;

        // mTypeText is paired with product_comment_tv, so field names and ids do not match word
        // for word, and renaming either side must keep these pairs intact.
        target.mTypeText = Utils.findRequiredViewAsType(source, R.id.product_comment_tv, "field 'mTypeText'", TextView.class);
        // The typed lookups also check the view class, so if the layout stops using a
        // SimpleDraweeView for this id, binding fails here rather than at a later use.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.product_firend_image, "field 'mImage'", SimpleDraweeView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.product_firend_name_tv, "field 'mNameText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.product_firend_date_tv, "field 'mDateText'", TextView.class);
        target.mCommentText = Utils.findRequiredViewAsType(source, R.id.product_firend_comment_tv, "field 'mCommentText'", TextView.class);
        // This must resolve to a MyGridView, because the holder constructor sets an adapter and a
        // column count on it right after binding.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.product_firend_grid, "field 'mGridView'", MyGridView.class);
        target.mSaveImage = Utils.findRequiredViewAsType(source, R.id.product_save_iv, "field 'mSaveImage'", ImageView.class);
        target.mSaveText = Utils.findRequiredViewAsType(source, R.id.product_save_tv, "field 'mSaveText'", TextView.class);
        target.mSaveLayout = Utils.findRequiredViewAsType(source, R.id.product_save_layout, "field 'mSaveLayout'", LinearLayout.class);
        target.mCopyImage = Utils.findRequiredViewAsType(source, R.id.product_copy_iv, "field 'mCopyImage'", ImageView.class);
        target.mCopyText = Utils.findRequiredViewAsType(source, R.id.product_copy_tv, "field 'mCopyText'", TextView.class);
        target.mCopyLayout = Utils.findRequiredViewAsType(source, R.id.product_copy_layout, "field 'mCopyLayout'", LinearLayout.class);
        target.mShareImage = Utils.findRequiredViewAsType(source, R.id.product_share_iv, "field 'mShareImage'", ImageView.class);
        target.mShareText = Utils.findRequiredViewAsType(source, R.id.product_share_tv, "field 'mShareText'", TextView.class);
        target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.product_share_layout, "field 'mShareLayout'", LinearLayout.class);
        target.mProductCommentLayout = Utils.findRequiredViewAsType(source, R.id.product_comment_layout, "field 'mProductCommentLayout'", LinearLayout.class);
        // The last two containers are the ones getView changes on every bind: the header section's
        // visibility and the top padding of the first row.
        target.mProductTopLayout = Utils.findRequiredViewAsType(source, R.id.product_top_layout, "field 'mProductTopLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductShareAdapter.ViewHolder target = this.target;
        // This guards against a double unbind, because the first call nulls target before it
        // clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views, so any use of them
        // after unbind throws NullPointerException.
        target.mTypeText = null;
        target.mImage = null;
        target.mNameText = null;
        target.mDateText = null;
        target.mCommentText = null;
        target.mGridView = null;
        target.mSaveImage = null;
        target.mSaveText = null;
        target.mSaveLayout = null;
        target.mCopyImage = null;
        target.mCopyText = null;
        target.mCopyLayout = null;
        target.mShareImage = null;
        target.mShareText = null;
        target.mShareLayout = null;
        target.mProductCommentLayout = null;
        target.mProductTopLayout = null;
    }
}
