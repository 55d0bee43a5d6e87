/*
 * Holds a question set decoded from JSON. It has a title, a type and a list of questions. Each
 * question has analysis text, a number and options. Each option carries an isTrue value and two
 * booleans, isSelected and hasAnswered.
 */
package com.pritefen.live.ui.task.entity;

import java.io.Serializable;
import java.util.List;

public class TaskAnswerInfoBean implements Serializable {
    @Deprecated
    public int taskId;
    public String title;
    public int type;
    public List<AnswerInfoBean> content;

    public static class AnswerInfoBean {
        public String question;
        public String analyse;
        @Deprecated
        public int testId;
        public int num;
        public List<OptionsBean> option;

        public static class OptionsBean {
            public String questionItem;
            @Deprecated
            public int optionid;
            public int isTrue;
            public int num;
            public boolean isSelected;
            public boolean hasAnswered;
        }
    }
}
