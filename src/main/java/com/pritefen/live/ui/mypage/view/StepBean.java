package com.pritefen.live.ui.mypage.view;

/**
 * One step of GoodStuffHorizontalStepView: its label and whether it is done, current or to come.
 */
public class StepBean {
    public static final int STEP_UNDO = -1;      //未完成
    public static final int STEP_CURRENT = 0;    //正在进行
    public static final int STEP_COMPLETED = 1;  //已完成

    private String name;
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
