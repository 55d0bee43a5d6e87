/*
 * Builds a chat message response by hand from JSON instead of mapping it directly. Code and msg
 * are read from the top level, and each string in data.data is parsed into a message entity.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.engine.PostMessageEngine;
import com.pritefen.live.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天消息列表
 */
public class RespChatMessageEntity extends BaseResp {
	public ChatMessageEntity data;

	public static BaseResp builder(String jsonStr){
		RespChatMessageEntity resp = null;
		try {
			resp = new RespChatMessageEntity();
			// A second instance is needed because the inner ChatMessageEntity can only be created
			// through an enclosing RespChatMessageEntity; this instance is also stored later in
			// resp.entity.
			RespChatMessageEntity respChatMessageEntity = new RespChatMessageEntity();
			ChatMessageEntity chatMessageEntity = respChatMessageEntity.new ChatMessageEntity();
			chatMessageEntity.data = new ArrayList<>();
			respChatMessageEntity.data = chatMessageEntity;

			JSONObject jsonObject = new JSONObject(jsonStr);
			JSONObject dataObject = jsonObject.optJSONObject("data");
			// If the data object or the array is missing, the message list stays empty instead of
			// the call failing.
			JSONArray jsonArray = dataObject == null ? null : dataObject.optJSONArray("data");
			resp.code = jsonObject.optInt("code");
			resp.msg = jsonObject.optString("msg");
			if(jsonArray!=null){
				for(int i=0;i<jsonArray.length();i++) {
					// Each array element must itself be a JSON string holding one message, because
					// it is cast to String and then parsed separately.
					chatMessageEntity.data.add(GsonUtils.fromJson(PostMessageEngine.MessageEntity.class,(String)jsonArray.get(i)));
				}
			}
			resp.data = chatMessageEntity;
			resp.entity = respChatMessageEntity;

		} catch (JSONException e) {
			// On malformed JSON the exception is only printed, and resp is returned with whatever
			// had been filled so far.
			e.printStackTrace();
		}
		return resp;
	}

	public class ChatMessageEntity{
		public List<PostMessageEngine.MessageEntity> data;//POST->0的情况才有
	}

}
