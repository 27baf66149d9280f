package com.zalvara.android;

import android.os.Bundle;
import android.view.MenuItem;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.fragments.ZalvaraWebviewManager;
import com.elnoro.android.R;

/**
 * Shows a horoscope chart page. The extras "url" (chart page) and "atitle" (action bar title) are
 * handed to ZalvaraWebviewManager as its arguments.
 */
public class HoroscopeStyleActivity extends BASEActivity {

    private ZalvaraWebviewManager bodyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chats_base_list_);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bodyFragment = new ZalvaraWebviewManager();
        bodyFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.chat_container, bodyFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (bodyFragment.canGoBack()) {
            bodyFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
