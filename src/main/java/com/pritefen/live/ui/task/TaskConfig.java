/*
 * Shared task constants: status codes that match TaskButtonView's state codes, task type codes,
 * the result code returned by task detail screens, and the intent extra keys they use.
 */
package com.pritefen.live.ui.task;

public class TaskConfig {
    public static final int TASK_STATUS_NORMAL = 0;//正常
    /**
     * Status 1 means completed but with the reward not yet claimed; it is shown as
     * TaskButtonView.TYPE_AWARD.
     */
    public static final int TASK_STATUS_COMPLETED_UNREWARD = 1;
    public static final int TASK_STATUS_LOCK = -1;//未开放
    public static final int TASK_STATUS_CIMPLETED = 2;//已完成

    public static final int TASK_TYPE_BROWSER = 1;//浏览型
    public static final int TASK_TYPE_SHARE = 2;//分享型
    public static final int TASK_TYPE_TEST = 3;//测试型

    /**
     * TaskActivity.onActivityResult handles a completion result only when this result code is
     * returned.
     */
    public static final int RESULT_CODE_SHOW_COMPLETED_DIALOG = 0x000E;

    /**
     * The value under this key is JSON that TaskActivity parses into RespCompleteTaskEntity.
     */
    public static final String COMPLETE_TASK_RESULT = "completeTaskResult";
    public static final String TASK_ID = "taskId";
    public static final String TASKLIST = "taskList";
    public static final String QUESTIONBEAN = "questionBean";
    public static final String TESTBEAN = "testBean";
    public static final String CURRENT_TEST = "currentTest";
    public static final String CURRENT_TEST_INDEX = "currentTestIndex";
    public static final String TOTALTESTNUM = "totalTestNum";
    public static final String IS_LAST_ANSWERED_WRONG = "isLastAnsweredWrong";
    public static final String EXIT_ANSWER = "exit_answer";
    public static final String GO_TASK_HOME = "go_task_home";
}
