/*
 * Turns a list of level thresholds and a user score into pixel and step values for an animated
 * progress bar sized from the screen width. setData must run first: it clears state, places the
 * score between two thresholds to get a pixel width, derives the bar width and a step count at
 * speed pixels per step, and picks the animation's starting step from a value saved per task id in
 * SharedPreferences. Callers then drive the animation through setCurrentProgress and
 * setCurrentLevelNode and read positions back through the getters, some of which turn steps back
 * into pixels.
 */
package com.pritefen.live.utils;

import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.protocol.entity.TaskAwardEntity;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * =====================================
 *
 * @Description:用户课程积分进度数据
 * ======================================
 */
public class UserScoreProgressData {
    public static final String TAG = "UserScoreData";

    /**
     * A quarter of the screen width, the same value getNodeAverageWith returns, so the leading
     * offset and every gap between level nodes are equal.
     */
    private int mLevelSpacing;     //每个等级节点的宽度
    public List<TaskAwardEntity> mLevelList;          //等级积分
    private int mCurrentLevelNode;      //当前走到了第几级

    private int mCurrentProgress;       //当前积分对应的进度
    public int mLevelProgress;       //当前积分对应的等级进度

    private int mLevelNodeNum;     //等级橙点的个数
    private int mProgressBarWidth;   //进度条总宽度
    private int mMyLevelProgressWidth;   //当前积分对应的进度条宽度
    private int mTotalProgress;    //总进度
    public int mScore;
    public int mMaxLevelScore;
    public RespTasklimitEntity.TaskEntity mEntity;


    /**
     * Pixels per progress step: mTotalProgress is the bar width divided by this, and
     * getCurrentProgressX multiplies a step back into pixels.
     */
    public static final int speed=10;

    public UserScoreProgressData() {
        super();
        mLevelSpacing = DisplayMetricsTools.getWidthPixels()/4;
        mLevelList = new ArrayList<TaskAwardEntity>();
    }
    public List<TaskAwardEntity> getmLevelList() {
        return mLevelList;
    }
    //获取平均宽度
    public int getNodeAverageWith(){
       return DisplayMetricsTools.getWidthPixels() / 4;
    }

    public boolean setData(List<TaskAwardEntity> levelList,int score,RespTasklimitEntity.TaskEntity entity){
        reset();

        mLevelList = null;
        mLevelList = levelList;

        mEntity =null;
        mEntity =entity;

        mScore = score;
        mCurrentLevelNode = 0;
        mLevelNodeNum = mLevelList.size();
        mMyLevelProgressWidth = getNodeAverageWith();
        float mPreNodeScore = 0;
        TaskAwardEntity mLevelEntity;
        //计算所处等级
        for (int i = 0; i < mLevelList.size(); i++) {
            mLevelEntity = mLevelList.get(i);
            if (mScore < mLevelEntity.amount || i == mLevelList.size() - 1) {
                mMyLevelProgressWidth = (int)(mMyLevelProgressWidth + ((mScore - mPreNodeScore )/ (mLevelEntity.amount - mPreNodeScore)) * mLevelSpacing  - getNodeAverageWith());
                break;
            }
            mMyLevelProgressWidth = getNodeAverageWith() + mLevelSpacing*i;
            mPreNodeScore = mLevelEntity.amount;
        }

        // With fewer than two levels it returns false, and the bar width, step count and current
        // step stay at the zeros set by reset.
        if (mLevelList == null || mLevelList.size() < 2)
        {
            return false;
        }
        mMaxLevelScore = mLevelList.get(mLevelList.size()-1).amount;
        // Once the score reaches the top threshold, the bar gets one extra node width beyond the
        // last node.
        if (mScore >= mMaxLevelScore)
        {
            mProgressBarWidth = (mLevelNodeNum-1)*mLevelSpacing + getNodeAverageWith();
        }else{
            mProgressBarWidth = (mLevelNodeNum-1)*mLevelSpacing;
        }
        mTotalProgress = mProgressBarWidth / speed;
        // Continuing the example: the bar is 540 wide with 54 steps, so 405*54/540 = 40 after
        // integer division.
        mLevelProgress = this.mMyLevelProgressWidth * mTotalProgress / mProgressBarWidth;
        //按已保存的进度确定起始进度
        if(mLevelProgress < SharedPreferencesUtils.getParam("the_task_id_score_"+mEntity.id,0)){
            mCurrentProgress = 0;
        }else if (mLevelProgress > SharedPreferencesUtils.getParam("the_task_id_score_"+mEntity.id,0))
        {
            mCurrentProgress = SharedPreferencesUtils.getParam("the_task_id_score_"+mEntity.id,0);
        }else if (mLevelProgress == SharedPreferencesUtils.getParam("the_task_id_score_"+mEntity.id,0)){
            mCurrentProgress = SharedPreferencesUtils.getParam("the_task_id_score_"+mEntity.id,0);
        }else{
            mCurrentProgress = 0;
        }
        // Keeps the starting step inside the bar by pulling it back one speed's worth from the
        // end.
        if (mCurrentProgress > mTotalProgress)
        {
            mCurrentProgress = mTotalProgress -speed;
        }
        return true;
    }

    private void reset(){

        mLevelList = null;
        mCurrentLevelNode = 0;
        mLevelNodeNum = 0;
        mProgressBarWidth = 0;
        mMyLevelProgressWidth = 0;
        mTotalProgress = 0;
        mCurrentProgress = 0;
        mScore = 0;
        mMaxLevelScore = 0;
    }




    public int getLevelSpacing() {
        return mLevelSpacing;
    }

    public void setCurrentLevelNode(int nextNode) {
        this.mCurrentLevelNode = nextNode;
    }

    public int getCurrentLevelNode() {
        return mCurrentLevelNode;
    }

    public int getLevelNodeNum() {
        return mLevelNodeNum;
    }

    public int getProgressBarWidth() {
        return mProgressBarWidth;
    }

    public int getMyLevelProgressWidth(){
        return mMyLevelProgressWidth;
    }
    public int getTotalProgress() {
        return mTotalProgress;
    }

    public void setCurrentProgress(int nextProgress) {
        this.mCurrentProgress = nextProgress;
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    public int getCurrentProgressX() {
        return mCurrentProgress*speed;
    }

    //获取下一级目标起始地址
    public int getNextLevelStartProgressX(){
        // The pixel x where the current node starts, counted from the bar's left edge.
        return mCurrentLevelNode * mLevelSpacing;
    }

    //获取下一级目标积分
    public int getNextLevelScore(){
        // Returns -1 when the current node is the last one or lies beyond the list.
        if (mLevelList.size() > mCurrentLevelNode +1)
        {
            return mLevelList.get(mCurrentLevelNode).amount;
        }
        return -1;
    }

    public int getLevelTotalProgress(){
        // Uses the same 10 pixels per step as speed, which turns this node's pixel width into a
        // step count.
        return (int)(mMyLevelProgressWidth/10f);
    }

    public int getMyLevelProgress(){
        return mLevelProgress;
    }
    public int getPreMyLevelProgress(){
        return SharedPreferencesUtils.getParam("the_task_id_score_"+mEntity.id, 0);
    }
}
