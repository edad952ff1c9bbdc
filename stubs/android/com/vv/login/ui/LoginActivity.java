/*
 * Stand-in for the sign-in module (not served by any registry): a plain screen with a name field
 * and a 登录 button. A non-empty name goes to ListenerHolder.listener.show(this, name) and the
 * screen closes; an empty one toasts.
 */
package com.vv.login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.common.support.ListenerHolder;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText name = new EditText(this);
        name.setHint("用户名");
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                return;
            }
            ListenerHolder.listener.show(this, text);
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 200, 48, 0);
        layout.addView(name);
        layout.addView(login);
        setContentView(layout);
    }
}
