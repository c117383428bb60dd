package com.garriro.wxl.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garriro.wxl.R;

/**
 * The chat's input bar: a text field and a send button. This app's bar has no extend (pictures, calls) or
 * emoji panel.
 */
public class EaseChatInputMenu extends LinearLayout {

    /** Told the text to send. */
    public interface OnSendListener {
        void onSend(String content);
    }

    private EditText et_sendmessage;
    private OnSendListener onSendListener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        et_sendmessage = findViewById(R.id.et_sendmessage);
        // Blank input sends nothing; a sent text is cleared from the field.
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = et_sendmessage.getText().toString().trim();
            if (!content.isEmpty() && onSendListener != null) {
                onSendListener.onSend(content);
                et_sendmessage.setText("");
            }
        });
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /** The row with the text field and the send button. */
    public View getPrimaryMenu() {
        return this;
    }

    /** None in this app. */
    public View getChatExtendMenu() {
        return null;
    }

    /** None in this app. */
    public View getEmojiconMenu() {
        return null;
    }
}
