package com.zalvara.android.data;

/**
 * The "data" object of the delete-photo reply, the same as DataParser's.
 */
public class DeleteProfilePhoto extends DataParser {
}
