// Stand-in for the maker's ad library (com.ads.control), not served here: com.ads.control.activity.MessageActivity.
package com.ads.control.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The library's message screen: a text under a progress spinner. */
public class MessageActivity extends AppCompatActivity {
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        binding = new Binding();
        binding.progressView = new ProgressBar(this);
        binding.messageView = new TextView(this);
        root.addView(binding.progressView);
        root.addView(binding.messageView);
        setContentView(root);
    }

    public static final class Binding {
        public View messageView;
        public View progressView;
    }
}
