/*
 * Builds one big-expression emoji group once, when the class loads, and getData hands back that
 * same object every time. createData makes one emoji per entry of icons, pairs it with the same
 * index in bigIcons, and names and codes it by position. The group's emoji list therefore has
 * exactly icons.length entries.
 */
package com.pritefen.live.ui.chat.domain;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;

import java.util.Arrays;

public class EmojiconExampleGroupData {
	
	private static int[] icons = new int[]{
	};
	
	private static int[] bigIcons = new int[]{
	};
	
	private final static EaseEmojiconGroupEntity DATA = createData();
	
	
	private static EaseEmojiconGroupEntity createData(){	    
	    EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
	    EaseEmojicon[] datas = new EaseEmojicon[icons.length];
	    for(int i = 0; i < icons.length; i++){
	        // bigIcons is read at the same index as icons, so it must be at least as long as icons
	        // or this loop throws.
	        datas[i] = new EaseEmojicon(icons[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
	        datas[i].setBigIcon(bigIcons[i]);
	        datas[i].setName(AppContext.getApp().getApplicationContext().getString(R.string.emojicon_test_name) + (i+1));
	        // Codes count up from 1001, so the third emoji (i = 2) gets "em1003" and a name ending
	        // in 3.
	        datas[i].setIdentityCode("em" + (1001 + i));
	    }
	    emojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
	    emojiconGroupEntity.setIcon(R.drawable.ee_2);
	    emojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
	    return emojiconGroupEntity;
	}
	
	public static EaseEmojiconGroupEntity getData(){
	    return DATA;
	}
}
