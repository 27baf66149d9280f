package com.zalvara.android.data;

import java.io.Serializable;

/**
 * The "data" object inside an error; no caller reads its members.
 */
public class ErrorCode implements Serializable {
}
