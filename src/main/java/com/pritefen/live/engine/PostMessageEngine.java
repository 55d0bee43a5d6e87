/*
 * Mirrors chat messages to the app server and rebuilds server-side history into local chat
 * storage. Outbound, the Receiver set up by register() passes each broadcast EMMessage to addTask.
 * addTask converts it on the shared cached pool into a MessageEntity with one BodiesEntity,
 * serialises it with Gson and posts it through addRequestTask. Inbound, handlerMessage turns each
 * server MessageEntity into an EMMessage with builderEMMessage, imports the batch into the chat
 * manager, reloads conversations and publishes an "import" UI event. register must be called
 * before broadcasts can arrive, and unRegister removes the stored receiver.
 */
package com.pritefen.live.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.TextFormater;
import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.common.event.msg.ChatActionUIMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCallbackMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespCallbackMessageEntity;
import com.pritefen.live.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.live.utils.GsonUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PostMessageEngine {

    /**
     * Tag for the debug log of each serialized outgoing message.
     */
    private static final String TAG = PostMessageEngine.class.getName();

    /**
     * Both addTask and handlerMessage run their conversion here, off the calling thread; tasks may
     * run at the same time and finish in any order.
     */
    private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();
    /**
     * volatile is needed for the double-checked locking in getInstante, so no thread sees a
     * half-built instance.
     */
    private static volatile PostMessageEngine mInstante;
    /**
     * Set by register and read by unRegister.
     */
    private Receiver receiver;

    private PostMessageEngine() {
    }

    /**
     * Each call builds a fresh Receiver and stores it in receiver, listening only for the
     * "com.pritefen.message.onSuccess" action.
     */
    public void register() {
        receiver    = new Receiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pritefen.message.onSuccess");
        // From Android 13 the flagged overload is used; RECEIVER_NOT_EXPORTED stops broadcasts
        // from other apps reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppContext.getApp().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppContext.getApp().registerReceiver(receiver, filter);
        }
    }

    /**
     * Returns quietly if register was never called, and swallows the exception unregisterReceiver
     * throws for a receiver that is not registered, so repeated calls are harmless.
     */
    public void unRegister() {
        try {
            if(receiver == null) {
                return;
            }
            AppContext.getApp().unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * Double-checked locking: the lock is only taken while no instance exists yet.
     */
    public static PostMessageEngine getInstante() {
        if (mInstante == null) {
            synchronized (PostMessageEngine.class) {
                if (mInstante == null) {
                    mInstante = new PostMessageEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * A null message is dropped. Otherwise conversion and upload run later on the pool, and any
     * serialization or request exception is swallowed. A type other than TXT, IMAGE, VOICE or
     * VIDEO leaves bodiesEntity null, so the payload then holds a single null body.
     */
    public void addTask (final EMMessage eMMessage) {
        if (eMMessage == null)
            return;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                BodiesEntity bodiesEntity = null;
                if(eMMessage.getType() == EMMessage.Type.TXT) {
                    EMTextMessageBody body = (EMTextMessageBody) eMMessage.getBody();
                    bodiesEntity = new BodiesEntity(body.getMessage(), "txt");
                } else if(eMMessage.getType() == EMMessage.Type.IMAGE) {
                    EMImageMessageBody body = (EMImageMessageBody) eMMessage.getBody();
                    // SizeEntity takes height first and width second, which is why the arguments
                    // appear in that order.
                    SizeEntity size = new SizeEntity(String.valueOf(body.getHeight()),String.valueOf(body.getWidth()));
                    // Image bodies carry no text, file size or length. The remote thumbnail URL
                    // and secret travel in the thumb fields.
                    bodiesEntity = new BodiesEntity("" , "img", "", body.getFileName(), body.getSecret(), size, body.getRemoteUrl(), body.getThumbnailUrl(), body.getThumbnailSecret(), "");
                } else if(eMMessage.getType() == EMMessage.Type.VOICE) {
                    EMVoiceMessageBody body = (EMVoiceMessageBody) eMMessage.getBody();
                    SizeEntity size = new SizeEntity("","");

                    // The voice file size is the local file's byte count as formatted by
                    // TextFormater. A missing local file gives File.length() 0.
                    String file_length = TextFormater.getDataSize(new File(body.getLocalUrl()).length());
                    bodiesEntity = new BodiesEntity("" , "audio", file_length, body.getFileName(), body.getSecret(), size, body.getRemoteUrl(), "", "", String.valueOf(body.getLength()));
                }else if(eMMessage.getType() == EMMessage.Type.VIDEO) {
                    EMVideoMessageBody body = (EMVideoMessageBody) eMMessage.getBody();
                    SizeEntity size = new SizeEntity("","");
                    // Video dimensions come from a bounds-only decode of the local thumbnail. They
                    // stay empty strings when there is no thumbnail path, the file is absent, or
                    // the decode leaves outWidth/outHeight at -1.
                    if(!TextUtils.isEmpty(body.getLocalThumb())) {
                        File f = new File(body.getLocalThumb());
                        if(f.exists()) {
                            BitmapFactory.Options bmpFactoryOptions = getBitmapOptions(f.getAbsolutePath());
                            if(bmpFactoryOptions != null && bmpFactoryOptions.outHeight != -1 && bmpFactoryOptions.outWidth != -1) {
                                size.width = String.valueOf(bmpFactoryOptions.outWidth);
                                size.height = String.valueOf(bmpFactoryOptions.outHeight);
                            }
                        }
                    }

                    TextFormater.getDataSize(new File(body.getLocalUrl()).length());
                    // For video, file_length is the raw byte count as plain digits, for example
                    // "1048576", which builderEMMessage later parses with Long.valueOf.
                    bodiesEntity = new BodiesEntity("" , "video", new File(body.getLocalUrl()).length()+"", body.getFileName(), body.getSecret(), size, body.getRemoteUrl(), body.getThumbnailUrl(), body.getThumbnailSecret(), String.valueOf(body.getVideoFileLength()));
                }
                // The timestamp becomes a decimal string of the message time, and chat type and
                // direction are sent as enum names. from and to are written both at the top level
                // and inside the payload.
                MessageEntity messageEntity = new MessageEntity(eMMessage.getChatType().name(), eMMessage.getMsgId(), ""+eMMessage.getMsgTime(), eMMessage.direct().name(),eMMessage.getTo(),eMMessage.getFrom(),bodiesEntity,eMMessage.ext().toString(), eMMessage.getFrom(), eMMessage.getTo());
                try {
                    String msg = GsonUtils.toJson(messageEntity);
                    Logger.d(TAG,msg);
                    // Message id and timestamp are sent alongside the JSON so the server gets them
                    // without parsing the body.
                    addRequestTask(eMMessage.getMsgId(), ""+eMMessage.getMsgTime(), msg);
                } catch (Exception e) {

                }
            }
        };
        mCachedThreadPool.submit(task);
    }

    /**
     * Posts one message to the callback endpoint. The listener checks for success and a COMPLETE
     * code but takes no further action, so a failed post is not retried here.
     */
    public void addRequestTask (String msgId, String timestamp, String message) {
        RequestHandler.callbackmessage(new ReqCallbackMessageEntity(msgId, timestamp, message), new HttpTaskListener<RespCallbackMessageEntity>(RespCallbackMessageEntity.class) {

            @Override
            public void onResponse(RespCallbackMessageEntity respCallbackMessageEntity, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)) {
                    if(respCallbackMessageEntity.code == Constants.COMPLETE) {

                    }
                }
            }
        }, this);
    }

    /**
     * Handles "com.pritefen.message.onSuccess" broadcasts whose "msg" extra holds the
     * EMMessage to upload. A missing extra gives null, which addTask ignores. Exceptions while
     * reading the extra are swallowed.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null) {
                return;
            }
            try {
                EMMessage eMMessage = intent.getParcelableExtra("msg");
                PostMessageEngine.getInstante().addTask(eMMessage);
            }catch (Exception e) {
            }
        }
    }

    /**
     * With inJustDecodeBounds set, decodeFile allocates no pixels and only fills
     * outWidth/outHeight. These are -1 when the file cannot be decoded, so callers check for -1.
     */
    public static BitmapFactory.Options getBitmapOptions(String filename) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, opts);
        return opts;
    }

    /**
     * Reads the list at entity.data.data on the pool. A null or empty list does nothing and
     * publishes no event. An exception while building any message aborts the whole batch before
     * import and is logged.
     */
    public void handlerMessage(final RespChatMessageEntity entity, final String username) {
        try {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                    List<EMMessage> list = new ArrayList<EMMessage>();
                    List<MessageEntity> listMessage = entity.data.data;
                    if(listMessage != null && listMessage.size() > 0) {
                        for (MessageEntity messageEntity: listMessage) {
                            EMMessage eMMessage = builderEMMessage(messageEntity);
                            list.add(eMMessage);
                        }
                        // Conversations are reloaded after the import so the imported messages are
                        // in the in-memory conversations before the UI event fires.
                        EMClient.getInstance().chatManager().importMessages(list);
                        EMClient.getInstance().chatManager().loadAllConversations();
                        // Tells the UI which user's history was imported so it can refresh.
                        new ChatActionUIMsg("import", username).publish();
                    }
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
            };
            mCachedThreadPool.submit(task);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Rebuilds an EMMessage from server JSON, marked as sent when it is from the current user. Only the first body is read, so an empty
     * bodies list throws. A type other than txt, img, audio or video leaves the message null, and
     * setChatType then throws. Every result is a successful group-chat message whose send and
     * local time are the server timestamp.
     */
    public EMMessage builderEMMessage(MessageEntity entity) {

        EMMessage messageEntity = null;

        // For example, a userid of 42 matches only a sender of "yhdx-42". Any other sender makes
        // the message a received one.
        boolean isMe =  TextUtils.equals("yhdx-"+LoginEngine.getUser().userid, entity.from);
        List<BodiesEntity> listBodies = entity.payload.bodies;
        BodiesEntity bodiesEntity = listBodies.get(0);
        if(TextUtils.equals(bodiesEntity.type, "txt")) {
            messageEntity = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            EMTextMessageBody body = new EMTextMessageBody(bodiesEntity.msg);
            messageEntity.addBody(body);
        }else if(TextUtils.equals(bodiesEntity.type, "img")) {
            messageEntity = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
            EMImageMessageBody body = null;
            // An empty File stands in for the local image, since only remote URLs come from the
            // server.
            body = new EMImageMessageBody(new File(""));

            // setSize is not accessible, so the image dimensions are set via reflection
            try {
                // Width and height are parsed with Integer.valueOf, so empty size strings (as
                // outgoing voice and video entries carry) throw NumberFormatException. The catch
                // below swallows it and leaves the size unset.
                if(bodiesEntity != null && bodiesEntity.size != null) {
                    Class.forName("com.hyphenate.chat.EMImageMessageBody").getDeclaredConstructor(File.class);
                    Method method = Class.forName("com.hyphenate.chat.EMImageMessageBody").getDeclaredMethod("setSize", int.class, int.class);
                    method.setAccessible(true);
                    int width = Integer.valueOf(bodiesEntity.size.width);
                    int height = Integer.valueOf(bodiesEntity.size.height);
                    method.invoke(body, width, height);
                }
            } catch (Exception e) {
            }

            body.setSendOriginalImage(true);
            body.setLocalUrl("");
            body.setRemoteUrl(bodiesEntity.url);
            body.setSecret(bodiesEntity.secret);
            body.setFileName(bodiesEntity.filename);
            body.setThumbnailLocalPath("");
            // When the server gives no thumbnail, the full image URL is used as the thumbnail.
            if(!TextUtils.isEmpty(bodiesEntity.thumb)) {
                body.setThumbnailUrl(bodiesEntity.thumb);
            } else {
                body.setThumbnailUrl(bodiesEntity.url);
            }
            body.setThumbnailSecret(bodiesEntity.thumb_secret);
            messageEntity.addBody(body);

        } else if(TextUtils.equals(bodiesEntity.type, "audio")) {
            // A new millisecond-stamped, uniquely suffixed .amr path becomes the voice body's local file.
            // bodiesEntity.length must be numeric, or Integer.valueOf throws.
            String localUrl = AppConfig.getInstant().getVideoImgPath()+System.currentTimeMillis()+"_"+UUID.randomUUID()+".amr";
            messageEntity = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);
            EMVoiceMessageBody body = new EMVoiceMessageBody(new File(localUrl), Integer.valueOf(bodiesEntity.length));
            body.setRemoteUrl(bodiesEntity.url);
            body.setSecret(bodiesEntity.secret);
            body.setFileName(bodiesEntity.filename);
            body.setLocalUrl(localUrl);
            messageEntity.addBody(body);
        } else if(TextUtils.equals(bodiesEntity.type, "video")) {
            String videoLocal = AppConfig.getInstant().getShareImagePath()+System.currentTimeMillis()+".jpg";
            messageEntity = EMMessage.createReceiveMessage(EMMessage.Type.VIDEO);

            // file_length is parsed three ways: empty stays 0, a value containing "MB" becomes
            // 100, and anything else goes through Long.valueOf, which throws on non-numeric text.
            // Example: "1048576" gives 1048576, and "2 MB" gives 100.
            long file_length = 0;
            if(!TextUtils.isEmpty(bodiesEntity.file_length)) {
                int index = bodiesEntity.file_length.indexOf("MB");
                if(index != -1) {
                    file_length = 100;
                } else {
                    file_length = Long.valueOf(bodiesEntity.file_length);
                }
            }
            EMVideoMessageBody body = new EMVideoMessageBody();
            body.setRemoteUrl(bodiesEntity.url);
            body.setSecret(bodiesEntity.secret);
            body.setFileName(bodiesEntity.filename);
            body.setThumbnailSecret(bodiesEntity.thumb_secret);
            body.setThumbnailUrl(bodiesEntity.thumb);
            body.setVideoFileLength(file_length);
            messageEntity.addBody(body);
        }

        messageEntity.setChatType(EMMessage.ChatType.GroupChat);
        messageEntity.setDirection(isMe ? EMMessage.Direct.SEND : EMMessage.Direct.RECEIVE);
        // timestamp must be a decimal string or Long.valueOf throws. addTask writes it as
        // ""+msgTime, so values sent from here parse back.
        messageEntity.setMsgTime(Long.valueOf(entity.timestamp));
        messageEntity.setLocalTime(Long.valueOf(entity.timestamp));
        messageEntity.setStatus(EMMessage.Status.SUCCESS);
        // The rebuilt message keeps the server's msg_id, which for messages sent through addTask
        // is the original EMMessage id.
        messageEntity.setMsgId(entity.msg_id);
        messageEntity.setFrom(entity.from);
        messageEntity.setTo(entity.to);

        return messageEntity;
    }

    //消息体实体
    class BodiesEntity {
        public String type;
        public String msg;
        public String file_length;
        public String filename;
        public String secret;
        public SizeEntity size;
        public String url;
        public String thumb;
        public String thumb_secret;
        public String length;

        public BodiesEntity(String msg, String type) {
            this.msg = msg;
            this.type = type;
        }

        public BodiesEntity(String msg, String type, String file_length, String filename, String secret, SizeEntity size, String url, String thumb, String thumb_secret, String length) {
            this.msg = msg;
            this.type = type;
            this.file_length = file_length;
            this.filename = filename;
            this.secret = secret;
            this.size = size;
            this.url = url;
            this.thumb = thumb;
            this.thumb_secret = thumb_secret;
            this.length = length;
        }
    }

    /**
     * Sizes are strings, filled from ints when sending and parsed back with Integer.valueOf when
     * rebuilding.
     */
    public class SizeEntity {
        public String height;
        public String width;

        public SizeEntity(String height, String width) {
            this.height = height;
            this.width = width;
        }
    }

    /**
     * Wraps the body list. builderEMMessage reads only bodies, and only its first element.
     */
    public class PayloadEntity {
        public String to;
        public List<BodiesEntity> bodies;
        public String from;
    }

    /**
     * Gson shape of one message as sent and received. The constructor wraps the single body in a
     * one-element bodies list and copies _from and _to into the payload.
     */
    public class MessageEntity {
        public String direction;
        public String msg_id;
        public String timestamp;
        public String to;
        public String from;
        public PayloadEntity payload;
        public String chat_type;

        public MessageEntity(String chat_type, String msg_id, String timestamp, String direction, String to, String from, BodiesEntity bodies, String ext, String _from, String _to) {
            this.chat_type = chat_type;
            this.msg_id = msg_id;
            this.timestamp = timestamp;
            this.direction = direction;
            this.to = to;
            this.from = from;
            PayloadEntity payloadEntity = new PayloadEntity();
            payloadEntity.bodies = new ArrayList<>();
            payloadEntity.bodies.add(bodies);
            payloadEntity.from = _from;
            payloadEntity.to = _to;
            this.payload = payloadEntity;
        }
    }
}
