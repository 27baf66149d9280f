/*
 * Abstract ArrayAdapter base for lists of Item that passes its context, row resource id and list
 * straight to ArrayAdapter and adds nothing else.
 */
package com.zalvara.android.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalvara.android.interfaces.Item;

import java.util.List;

public abstract class BaseMultiSelect extends ArrayAdapter<Item> {

    public BaseMultiSelect(Context context, int textViewResourceId,
                              List<Item> list) {
        super(context, textViewResourceId, list);
    }
}
