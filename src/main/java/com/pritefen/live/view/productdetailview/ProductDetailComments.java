/*
 * Builds a list of comment rows by hand. setData clears the bound container, then creates a
 * CommentItemView for each entry in comments.data.data and appends it, so each call replaces all
 * previous rows. onDestory empties the container again.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.ui.product.adapter.ProductDetilsCommentAdapter;
import com.pritefen.live.view.pagingListView.PagingListView;

public class ProductDetailComments extends RelativeLayout {

    private Context mContext;

    private ProductDetilsCommentAdapter adapter;

    private String mMerchandiseId;

    private PagingListView mPagingListView;


    @BindView(R.id.rl_comment_root)
    LinearLayout rlCommentRoot;

    private HeaderProductSubTitleView headerProductSubTitleView;

    public ProductDetailComments(Context context) {
        this(context, null);
    }

    public ProductDetailComments(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailComments(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_product_detail_comments, this);
        ButterKnife.bind(this,rootView);

    }


    public void setData(RespProductDetailsComments comments ,String merchandiseId) {
        // Clearing first means a call with null or empty comments leaves the section with no rows
        // instead of the old ones.
        rlCommentRoot.removeAllViews();
        mMerchandiseId =  merchandiseId;
        // Every level of the nested response is checked; for example, a response whose data holds
        // a null inner list adds no rows.
        if (comments != null && comments.data!=null && comments.data.data!=null && comments.data.data.size()>0){
            for (int i = 0; i < comments.data.data.size(); i++) {
                // One row view per comment, so three comments add three CommentItemView children
                // in list order.
                CommentItemView view = new CommentItemView(mContext);
                // Each row gets its own comment and the same merchandise id.
                view.initView(comments.data.data.get(i),merchandiseId);
                rlCommentRoot.addView(view);
            }

        }



    }


    public void setListener(RespProductDetailsComments comments,String merchandiseId){


    }

    public View getCommentHeader(){
        return headerProductSubTitleView;
    }

    public void onDestory(){
        // The null check covers a call before binding or after unbind, when rlCommentRoot is null.
        if(rlCommentRoot!=null){
            rlCommentRoot.removeAllViews();

        }
    }

}
