package net.zalsabex.multipletextview.library;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int columnNum = 0x7f0400ea;
        /**
        <p>May be a floating point value, such as "<code>1.2</code>".
         */
        public static final int overspread = 0x7f040250;
        /**
        <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         */
        public static final int textBackground = 0x7f0403a4;
        /**
        <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         */
        public static final int textColor = 0x7f0403a5;
        public static final int textLineMargin = 0x7f0403ab;
        public static final int textPaddingBottom = 0x7f0403ad;
        public static final int textPaddingLeft = 0x7f0403ae;
        public static final int textPaddingRight = 0x7f0403af;
        public static final int textPaddingTop = 0x7f0403b0;
        /**
        <p>May be a dimension value, which is a floating point number appended with a 
        unit such as "<code>14.5sp</code>". 
        Available units are: px (pixels), dp (density-independent pixels), 
        sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
         */
        public static final int textSize = 0x7f0403b1;
        public static final int textWordMargin = 0x7f0403b4;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f1000fc;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] MultipleTextViewGroup = { 0x7f0400ea, 0x7f040250, 0x7f0403a4, 0x7f0403a5, 0x7f0403ab, 0x7f0403ad, 0x7f0403ae, 0x7f0403af, 0x7f0403b0, 0x7f0403b1, 0x7f0403b4 };
        public static final int MultipleTextViewGroup_columnNum = 0;
        public static final int MultipleTextViewGroup_overspread = 1;
        public static final int MultipleTextViewGroup_textBackground = 2;
        public static final int MultipleTextViewGroup_textColor = 3;
        public static final int MultipleTextViewGroup_textLineMargin = 4;
        public static final int MultipleTextViewGroup_textPaddingBottom = 5;
        public static final int MultipleTextViewGroup_textPaddingLeft = 6;
        public static final int MultipleTextViewGroup_textPaddingRight = 7;
        public static final int MultipleTextViewGroup_textPaddingTop = 8;
        public static final int MultipleTextViewGroup_textSize = 9;
        public static final int MultipleTextViewGroup_textWordMargin = 10;
    }
}
