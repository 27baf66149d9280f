package com.zalvara.android.fragments;

import android.support.v4.app.Fragment;

/**
 * Common parent of the app's support fragments.
 */
public class BaseFragment extends Fragment {
}
