package com.zalvara.android.interfaces;

import java.io.Serializable;

/**
 * mini profile interface
 */
public interface MiniProfileInterface extends Serializable{

}
