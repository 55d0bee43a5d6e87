/*
 * Turns text marked with angle brackets into coloured text. setHintStyle scans the TextView's text
 * for '<' and '>' and records where each marked run will sit once the brackets are removed.
 * setColorStyle then strips every bracket and paints each run red. Either method swallows any
 * exception, leaving the text as it was at that point.
 */
package com.pritefen.live.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.pritefen.live.R;

import java.util.ArrayList;
import java.util.List;

public class ColorStyleUtils {


    public static void setHintStyle(TextView view) {
        try {
            String hintText = view.getText().toString();
            List<Node> nodes = new ArrayList<Node>();
            char[] charList = hintText.toCharArray();
            for (int i = 0; i < charList.length; i++) {
                if (charList[i] == '<') {
                    // Each earlier pair of brackets removes two characters, so the k-th '<'
                    // (counting from 0) starts at i - 2k; e.g. in "a<bc>d<e>" the second '<' at 6
                    // gives 4. Only the first four pairs get this shift.
                    Node node = new Node();
                    // 正确存储 头部标签
                    if (nodes.size() == 0) {
                        node.start = i - 0;
                    } else if (nodes.size() == 1) {
                        node.start = i - 2;
                    } else if (nodes.size() == 2) {
                        node.start = i - 4;
                    } else if (nodes.size() == 3) {
                        node.start = i - 6;
                    }
                    nodes.add(node);
                } else if (charList[i] == '>') {
                    // A '>' before any '<' makes this get(-1) throw, which the catch swallows, so
                    // the text stays unstyled.
                    Node node = nodes.get(nodes.size() - 1);
                    // End is exclusive at i - (2n - 1) for the n-th pair, so "a<bc>d<e>" yields
                    // spans [1,3) and [4,5), covering "bc" and "e" in "abcde".
                    if (node != null) {
                        if (nodes.size() == 0) {
                            node.end = i - 0;
                        } else if (nodes.size() == 1) {
                            node.end = i - 1;
                        } else if (nodes.size() == 2) {
                            node.end = i - 3;
                        } else if (nodes.size() == 3) {
                            node.end = i - 5;
                        } else if (nodes.size() == 4) {
                            node.end = i - 7;
                        }
                    }
                }
            }
            if (nodes.size() > 0) {
                setColorStyle(nodes, view);
            }
        } catch (Exception ce) {
        }
    }

    public static void setColorStyle(List<Node> nodes, TextView view) {
        try {
            String hintText = view.getText().toString();
            hintText = hintText.replace("<", "").replace(">", "");
            view.setText(hintText);
            List<Node> newNodes = new ArrayList<Node>();
            SpannableString sp = new SpannableString(view.getText());
            for (Node node : nodes) {
                sp.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.red)), node.start, node.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(sp);
        } catch (Exception ce) {
        }
    }

    public static void setTextStyle(Node node, TextView view) {

    }

    /**
     * Start is inclusive and end exclusive, both as offsets into the bracket-free text.
     */
    static class Node {
        public int start;
        public int end;
    }
}
