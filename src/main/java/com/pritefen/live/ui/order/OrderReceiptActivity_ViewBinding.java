/*
 * Connects OrderReceiptActivity's annotated fields and its click handler to views in a given root
 * view. The constructor looks up each id, checks its type, assigns it to the target field, and
 * gives the three share icons click listeners that forward to onViewClicked. unbind reverses this
 * by clearing every field, detaching the listeners and dropping the target. unbind works only
 * once, since a second call finds target already null and throws.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class OrderReceiptActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private OrderReceiptActivity target;

    /**
     * The three click views are kept so that unbind can remove their listeners.
     */
    private View ivFiendClickView;

    private View ivCircleClickView;

    private View ivImageClickView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, as onCreate does before binding.
     */
    public OrderReceiptActivity_ViewBinding(OrderReceiptActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderReceiptActivity_ViewBinding(final OrderReceiptActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.tvOrderRecpipt = Utils.findRequiredViewAsType(source, R.id.tvOrderRecpipt, "field 'tvOrderRecpipt'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tvOrderAddress, "field 'tvOrderAddress'", TextView.class);
        target.tvMerchandisetips = Utils.findRequiredViewAsType(source, R.id.tvMerchandisetips, "field 'tvMerchandisetips'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvfreight = Utils.findRequiredViewAsType(source, R.id.tvfreight, "field 'tvfreight'", TextView.class);
        target.tvtotal = Utils.findRequiredViewAsType(source, R.id.tvtotal, "field 'tvtotal'", TextView.class);
        // One lookup serves both the field and the click handler, and its description names both.
        View view = Utils.findRequiredView(source, R.id.ivFiend, "field 'ivFiend' and method 'onViewClicked'");
        target.ivFiend = Utils.castView(view, R.id.ivFiend, "field 'ivFiend'", SimpleDraweeView.class);
        ivFiendClickView = view;
        // ButterKnife's debouncing listener drops further clicks that arrive before the current
        // click has been handled, so a double tap does not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ivCircle, "field 'ivCircle' and method 'onViewClicked'");
        target.ivCircle = Utils.castView(view4, R.id.ivCircle, "field 'ivCircle'", SimpleDraweeView.class);
        ivCircleClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = Utils.castView(view2, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
        ivImageClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", LoadingView.class);
        target.llmerchandise = Utils.findRequiredViewAsType(source, R.id.llmerchandise, "field 'llmerchandise'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        OrderReceiptActivity target = this.target;
        if (target == null) {
            // Guards against clearing twice, since the fields and click views would already be
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commonHeadView = null;
        target.tvOrderRecpipt = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.tvOrderName = null;
        target.tvOrderAddress = null;
        target.tvMerchandisetips = null;
        target.tvNum = null;
        target.tvfreight = null;
        target.tvtotal = null;
        target.ivFiend = null;
        target.ivCircle = null;
        target.ivImage = null;
        target.loadingview = null;
        target.llmerchandise = null;
        target.llContent = null;
        target.scrollView = null;

        ivFiendClickView.setOnClickListener(null);
        ivFiendClickView = null;
        ivCircleClickView.setOnClickListener(null);
        ivCircleClickView = null;
        ivImageClickView.setOnClickListener(null);
        ivImageClickView = null;
    }
}
