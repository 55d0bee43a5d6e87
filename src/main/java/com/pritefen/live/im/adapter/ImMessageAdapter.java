/*
 * Backs a ListView of live-chat messages: getView picks a row layout from each item's numeric
 * type, colours sender names with a per-name colour cached on the item, and routes clicks on the
 * share/focus row to a listener. After every data change the list jumps to its last row unless the
 * unread flag is set. Scroll state changes go to an IMTouchListener, which is told apart whether
 * the list came to rest at the bottom edge or elsewhere. Each bound row also posts a step that,
 * taken in position order, sets the ListView's height from a running total starting at 195dp and
 * stops once that total passes 200dp. Private helpers fade rows out over eight seconds using
 * per-position start times and trim the message list and its timing records to a fixed size.
 */
package com.pritefen.live.im.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.im.bean.CommonImType;
import com.pritefen.live.im.callback.IMTouchListener;
import com.pritefen.live.im.view.ImShareAndFocusTypeView;
import com.pritefen.live.im.view.ImSpecialTypeView;
import com.pritefen.live.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * The constructor registers the adapter as the given ListView's scroll listener, so one adapter
 * instance is bound to one ListView for its lifetime.
 */
public class ImMessageAdapter extends AbstractAdapter<CommonImType> implements AbsListView.OnScrollListener{
    private static String TAG = ImMessageAdapter.class.getSimpleName();
    /**
     * Number of sender-name colours; the byte total of a name modulo this value picks one of them.
     */
    private static final int ITEM_COUNT = 7;
    /**
     * clearFinishItem keeps mList at no more than this many items and mArray at no more than twice
     * as many.
     */
    private static final int MAXITEMCOUNT = 50;

    private static final int ANIMATORDURING = 8000;     //单位 ms，总共8秒
    /**
     * Only the last this-many list positions get a resumed fade in continueAnimator; older rows
     * are left as they are.
     */
    private static final int MAXANIMATORCOUNT = 8;
    private Context mContext;
    /**
     * Items that already have a timing record; membership is tested with contains, so an item is
     * only given one AnimatorInfo.
     */
    private ArrayList<CommonImType> mArray = new ArrayList<CommonImType>();

    private ListView mListView;

    //动画管理
    private LinkedList<AnimatorSet> mAnimatorSetList;

    //动画时间管理
    class AnimatorInfo{
        long createTime;
        public AnimatorInfo(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Read by list position, in step with mList: clearFinishItem drops entries from the head
     * whenever it drops messages from the head.
     */
    private LinkedList<AnimatorInfo> mAnimatorInfoList;

    /**
     * The same list handed to the superclass; getView reads rows from it by position and
     * clearFinishItem removes from its head.
     */
    private List<CommonImType> mList;
    public void setImTouchListener(IMTouchListener imTouchListener) {
        this.imTouchListener = imTouchListener;
    }

    private IMTouchListener imTouchListener;

    private OnShareFocuseListner onShareFocuseListner;

    /**
     * While true, notifyDataSetChanged leaves the scroll position alone instead of jumping to the
     * newest message.
     */
    private boolean isUnReadShow = false;
    /**
     * Position whose posted height step may run next; it advances by one each time the row at
     * exactly that position reports.
     */
    private int mAddCount;
    /**
     * Height applied to the ListView by redrawListViewHeight; starts at 195dp and grows by
     * measured row heights.
     */
    private int mMinHeight;
    /**
     * Upper bound: once mMinHeight exceeds it, neither the height steps nor redrawListViewHeight
     * change anything.
     */
    private int mMaxHeight;
    private static final int MAXLISTVIEWHEIGHT=1850;

    public ImMessageAdapter(Context context, List<CommonImType> datas, ListView listView) {
        super(context, datas);
        mContext = context;
        mListView = listView;
        mList = datas;
        mAnimatorSetList = new LinkedList<AnimatorSet>();
        mAnimatorInfoList = new LinkedList<AnimatorInfo>();
        mListView.setOnScrollListener(this);
        mMaxHeight= ScreenUtils.dip2px(mContext,200f);
        mMinHeight= ScreenUtils.dip2px(mContext,195f);

    }

    /**
     * True from the start of a touch scroll until the list is idle; while set, playViewAnimator
     * shows rows fully opaque instead of fading them.
     */
    public boolean mScrolling = false;
    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

        // A fling leaves mScrolling unchanged, so it stays true from the touch scroll that began
        // it until the idle state.
        switch (i){
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mScrolling = true;
                if (imTouchListener!=null) {
                    imTouchListener.onStartScrollStatus();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                mScrolling = false;
                if(imTouchListener!=null){
                    // At rest, the listener gets onBootomEdge when the last row is fully on
                    // screen, otherwise onStopScrollStatus.
                    if (isListViewReachBottomEdge(mListView)){
                        imTouchListener.onBootomEdge();
                    }else {
                        imTouchListener.onStopScrollStatus();
                    }

                }
                break;
        }
    }

    /**
     * True only when the adapter's last row is the last visible one and its bottom lies within the
     * ListView's height. Example: with 10 rows and rows 5 to 9 visible, child index 9 - 5 = 4 is
     * checked.
     */
    public boolean isListViewReachBottomEdge(ListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            // getChildAt takes an index among the attached children, so the first visible position
            // is subtracted from the adapter position.
            final View bottomChildView = listView.getChildAt(listView
                    .getLastVisiblePosition() - listView.getFirstVisiblePosition());
            if( listView.getHeight() >= bottomChildView.getBottom()){
                result = true;
            }
        }
        return result;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if(isUnReadShow){
            Logger.d("DevUser","当前 正在显示未读");
            return;
        }
        // Posting defers the jump until the ListView has taken in the new data, so getCount
        // already includes the added rows.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(mListView.getCount()- 1);
            }
        });
    }

    //录制状态，传给分享/关注视图
    private boolean isRecording = false;

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public void setUnReadShow(boolean unReadShow) {
        isUnReadShow = unReadShow;
    }

    private boolean isFocuse = false;
    public void  setFocuseStatus(boolean isFocuse){
        this.isFocuse = isFocuse;
    }
    public void setOnShareFocuseListner(OnShareFocuseListner onShareFocuseListner) {
        this.onShareFocuseListner = onShareFocuseListner;
    }

    public interface OnShareFocuseListner{
        public void onClick(CommonImType commonImType);
    }

    /**
     * Returns 0 for a null name. Otherwise the colour is picked from the byte total of the name,
     * mapped to 1–7, so the same name always gets the same colour.
     */
    private int calcNameColor(String name) {

        if (name == null) {
            return 0;
        }
        int total = 0;
        byte[] buf = name.getBytes();
        for (int i = 0; i < buf.length; i++) {
            total += buf[i];
        }
        // Bytes from getBytes are signed, so the total can be negative; Math.abs keeps the
        // remainder in 0..6. Example: "ab" gives 97 + 98 = 195, 195 % 7 = 6, plus 1 is 7, so
        // colorSendName7; a total of -10 gives |-3| + 1 = 4.
        int n1 = Math.abs(total % ITEM_COUNT) + 1;
        switch (n1) {
            case 1:
                return mContext.getResources().getColor(R.color.colorSendName1);
            case 2:
                return mContext.getResources().getColor(R.color.colorSendName2);
            case 3:
                return mContext.getResources().getColor(R.color.colorSendName3);
            case 4:
                return mContext.getResources().getColor(R.color.colorSendName4);
            case 5:
                return mContext.getResources().getColor(R.color.colorSendName5);
            case 6:
                return mContext.getResources().getColor(R.color.colorSendName6);
            case 7:
                return mContext.getResources().getColor(R.color.colorSendName7);
            default:
                return mContext.getResources().getColor(R.color.colorSendName2);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mContext.getResources().getColor(R.color.colorSendName5);
        ViewHolder itemHolder;
        // The holder is cached under the R.id.tag_item tag so a recycled row skips the
        // findViewById lookups.
        if (convertView == null) {
            itemHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_im_message_layout,null);
            itemHolder.sendContext = (TextView) convertView.findViewById(R.id.sendcontext);
            itemHolder.ll_message = (RelativeLayout) convertView.findViewById(R.id.ll_message);
            itemHolder.view_im_special =  (ImSpecialTypeView) convertView.findViewById(R.id.view_im_special);
            itemHolder.view_im_share_focuse =  (ImShareAndFocusTypeView) convertView.findViewById(R.id.view_im_share_focuse);
            convertView.setTag(R.id.tag_item,itemHolder);
        } else {
            itemHolder = (ViewHolder) convertView.getTag(R.id.tag_item);
        }

        CommonImType commonImType = mList.get(position);
        //容错：数据不完整时显示空白项
            if (commonImType == null || commonImType.name == null || (commonImType.msg == null && commonImType.typeDes == null)) {
                commonImType = new CommonImType();
                commonImType.name = "  ";
                commonImType.typeDes = "  ";
                commonImType.msg = "  ";
                commonImType.type = 4;
                commonImType.isFocuse = isFocuse;
        }
        String strName = "  ";

        // Types 1 and 4 show the name as given; every other type passes it through
        // StringUtils.getImNames first.
        if (commonImType.type == 1 || commonImType.type == 4  ) {
            if (!TextUtils.isEmpty(commonImType.name)) {
                strName = commonImType.name;
            }
        } else {
            if (!TextUtils.isEmpty(commonImType.name)) {
                strName = StringUtils.getImNames(commonImType.name);
            }
        }

        SpannableString sendContent = null;
        // Type 1 separates name and message with four spaces; all other types append "  :" to
        // strName, and that suffix then falls inside the coloured span. Example: "Tom" becomes
        // "Tom  :", so the span covers 6 characters.
        if (commonImType.type == 1  ) {
            sendContent = new SpannableString(strName + "    " + commonImType.msg);
        } else {
            strName = strName+ "  :";
            sendContent = new SpannableString(strName + "  " + commonImType.msg);
        }


        // The colour is stored on the item once it is nonzero, so later getView calls for the same
        // message reuse it instead of computing the colour again.
        if(commonImType.color==0&&strName!=null&&!TextUtils.isEmpty(strName)){
            commonImType.color = calcNameColor(strName);
        }
        //当前属于评论的 颜色是一样的
        if (commonImType.type ==4 &&!TextUtils.isEmpty(strName)&& strName!=null) {
            sendContent.setSpan(new ForegroundColorSpan(commonImType.color), 0, strName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemHolder.sendContext.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            itemHolder.view_im_special.setVisibility(View.GONE);
            itemHolder.view_im_share_focuse.setVisibility(View.GONE);
            itemHolder.sendContext.setVisibility(View.VISIBLE);
        } else if (commonImType.type == 2&&!TextUtils.isEmpty(strName)) {
            itemHolder.view_im_share_focuse.setVisibility(View.GONE);
            itemHolder.sendContext.setVisibility(View.GONE);
            itemHolder.view_im_special.setVisibility(View.VISIBLE);
            itemHolder.view_im_special.setData(strName,commonImType.msg);
        } else if (commonImType.type == 3&&!TextUtils.isEmpty(strName)) {
            itemHolder.view_im_share_focuse.setVisibility(View.GONE);
            itemHolder.sendContext.setVisibility(View.GONE);
            itemHolder.view_im_special.setVisibility(View.VISIBLE);
            itemHolder.view_im_special.setData(strName,commonImType.msg);
        } else if(commonImType.type==1&&!TextUtils.isEmpty(strName)&& strName!=null){
            sendContent.setSpan(new ForegroundColorSpan(commonImType.color), 0, strName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemHolder.sendContext.setTextColor(mContext.getResources().getColor(R.color.color_c5c5c5));
            itemHolder.view_im_special.setVisibility(View.GONE);
            itemHolder.view_im_share_focuse.setVisibility(View.GONE);
            itemHolder.sendContext.setVisibility(View.VISIBLE);
        } else if(commonImType.type==1001&&!TextUtils.isEmpty(commonImType.msg)){
            sendContent = new SpannableString(commonImType.msg);
            sendContent.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorSendName5)), 0, commonImType.msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemHolder.sendContext.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            itemHolder.view_im_special.setVisibility(View.GONE);
            itemHolder.sendContext.setVisibility(View.VISIBLE);
            itemHolder.view_im_share_focuse.setVisibility(View.GONE);
        }else if(commonImType.type==6||commonImType.type==7){
            itemHolder.view_im_special.setVisibility(View.GONE);
            itemHolder.view_im_share_focuse.setVisibility(View.VISIBLE);
            itemHolder.sendContext.setVisibility(View.GONE);
            itemHolder.view_im_share_focuse.setData(commonImType.name,commonImType.type,isFocuse,commonImType.color,isRecording);
        }

        // For a type no branch matches, visibilities are not touched, so a recycled row keeps the
        // layout of the item it showed before.
        if (!TextUtils.isEmpty(sendContent)) {
            itemHolder.sendContext.setText(sendContent);
        }

        // Captures the placeholder, not the list entry, when one was substituted above.
        final CommonImType imType = commonImType;
        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        itemHolder.view_im_share_focuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onShareFocuseListner!=null){
                    onShareFocuseListner.onClick(imType);
                }
            }
        });
        final int itempos = position;
        final ViewHolder itemViewHodler = itemHolder;
        // Posting lets ll_message be measured first. Because the step only acts when mAddCount
        // equals this position, each row counts once and in order: positions 0 and 1 just apply
        // 195dp, and from position 2 on each row's height is added, until the sum exceeds
        // mMaxHeight.
        itemHolder.ll_message.post(new Runnable() {
            @Override
            public void run() {
                    if (mAddCount==itempos){
                        if(mMinHeight<=mMaxHeight){
                            mAddCount++;
                            if(mAddCount>=3){
                                mMinHeight = mMinHeight+itemViewHodler.ll_message.getHeight();
                            }
                            redrawListViewHeight();
                        }
                    }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        public TextView sendContext;
        public RelativeLayout ll_message;
        public ImSpecialTypeView view_im_special;
        public ImShareAndFocusTypeView view_im_share_focuse;
    }

    /**
     * Looks for a running AnimatorSet under the same tag id that playViewAnimator uses, cancels it
     * and stops tracking it.
     */
    private void stopViewAnimator(View view) {
        AnimatorSet animatorSet = (AnimatorSet)view.getTag(R.id.tag_item);
        if (animatorSet != null) {
            animatorSet.cancel();
            mAnimatorSetList.remove(animatorSet);
        }
    }

    /**
     * Fades the view from the given alpha down to 0 over the given time, and records the set both
     * in mAnimatorSetList and on the view so it can be cancelled later.
     */
    private void playViewAnimator(View view, float alpha, long duration) {
        //开始动画
        ObjectAnimator objAnimator = ObjectAnimator.ofFloat(view, "alpha", alpha, 0.f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(duration);
        animSet.play(objAnimator);
        animSet.start();
        mAnimatorSetList.add(animSet);
        view.setTag(R.id.tag_item, animSet);
    }

    /**
     * Starts a full eight-second fade only for positions at or below the first visible one; a
     * position above the top of the list is logged and ignored.
     */
    public void playDisappearAnimator(int pos, View view) {
        int firstPos = mListView.getFirstVisiblePosition();
        if(firstPos <= pos) {
            playViewAnimator(view,  1, ANIMATORDURING);
        }else {
            Log.d(TAG, "playDisappearAnimator->unexpect pos: " + pos + "/" + firstPos);
        }
    }
    /**
     * Resumes a row's fade from its recorded start time. Example: a row started 2000ms ago gets
     * 6000ms left and a starting alpha of 0.75; past 8000ms it is set transparent at once. With no
     * record at that position, a full fade from 1 is used.
     */
    private void continueAnimator(View view, int pos, CommonImType commonImType) {
        // Only the newest positions qualify: with 20 messages, positions 12 to 19 give a
        // difference below 8.
        if (mList.size()-1 - pos < MAXANIMATORCOUNT) {
            long dur = ANIMATORDURING;
            float alpha = 1;
            stopViewAnimator(view);
            if( pos < mAnimatorInfoList.size()) {
                long buildTime = mAnimatorInfoList.get(pos).getCreateTime();
                long now = System.currentTimeMillis();
                dur = ANIMATORDURING - (now -buildTime);
                alpha = dur * 1.f /ANIMATORDURING;
                //if alpha <0, 不显示
                if (dur < 0) {
                    view.setAlpha(0.f);
                    Log.v(TAG, "continueAnimator->already end animator:" + pos +"/-"+dur);
                    return;
                }
            }
            Log.v(TAG, "continueAnimator->pos: " + pos + "/" + mList.size() + ", alpha:" + alpha + ", dur:" + dur);
            playViewAnimator(view, alpha, dur);
        } else {
            Log.v(TAG, "continueAnimator->ignore pos: " + pos + "/" + mList.size());
        }
    }
    /**
     * Restarts the fade for every attached row, resetting its recorded start time to now; the loop
     * stops at the first missing child.
     */
    private void playDisappearAnimator() {
        for(int i = 0; i < mListView.getChildCount(); i++) {
            View view = mListView.getChildAt(i);
            if (view == null) {
                Log.w(TAG, "playDisappearAnimator->view not found: " + i + "/" + mListView.getCount());
                break;
            }
            int pos = mListView.getFirstVisiblePosition() + i;
            if (pos < mAnimatorInfoList.size()) {
                mAnimatorInfoList.get(pos).setCreateTime(System.currentTimeMillis());
            } else {
                Log.e(TAG, "playDisappearAnimator->error: " + pos + "/" + mAnimatorInfoList.size());
            }
            playViewAnimator(view, 1, ANIMATORDURING);
        }
    }

    /**
     * The first time an item is seen, its timing record is appended, which assumes items arrive in
     * position order so the record's index matches the row's position.
     */
    private void playViewAnimator(View view, int pos, CommonImType commonImType) {

        if (!mArray.contains(commonImType)) {
            mArray.add(commonImType);
            mAnimatorInfoList.add(new AnimatorInfo(System.currentTimeMillis()));
        }
        if (mScrolling) {
            view.setAlpha(1);
        } else {
            continueAnimator(view, pos, commonImType);
        }
    }

    /**
     * Trims from the head, then removes head timing records until fewer remain than messages, so
     * at most mList.size() - 1 stay, and none when mList is empty.
     */
    private void clearFinishItem() {
        //移除过期的数据
        while (mList.size() > MAXITEMCOUNT) {
            mList.remove(0);
            if(mAnimatorInfoList.size()>0) {
                mAnimatorInfoList.remove(0);
            }
        }
        while (mArray.size() > MAXITEMCOUNT * 2) {
            mArray.remove(0);
        }
        while (mAnimatorInfoList.size() >= mList.size()) {
            Log.e(TAG, "clearFinishItem->error size: " + mAnimatorInfoList.size() + "/" + mList.size());
            if(mAnimatorInfoList.size() > 0) {
                mAnimatorInfoList.remove(0);
            }else {
                break;
            }
        }
    }
    /**
     * Does nothing for an empty list or once mMinHeight has grown past mMaxHeight.
     */
    private void redrawListViewHeight(){
        if(mList.size()<=0){
            return;
        }
        if(mMinHeight<=mMaxHeight){
            ViewGroup.LayoutParams params= mListView.getLayoutParams();
            params.height = mMinHeight;
            mListView.setLayoutParams(params);
        }
    }
    /**
     * Cancels every tracked fade and forgets them all; views keep whatever alpha they had reached.
     */
    private void stopAnimator() {
        for (AnimatorSet animatorSet : mAnimatorSetList) {
            animatorSet.cancel();
        }
        mAnimatorSetList.clear();
    }
    /**
     * Makes each attached row fully opaque, without cancelling any fade that is still running on
     * it.
     */
    private void resetAlpha() {
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View view =  mListView.getChildAt(i);
            view.setAlpha(1);
        }
    }

    private void continueAllAnimator() {
    }
}
