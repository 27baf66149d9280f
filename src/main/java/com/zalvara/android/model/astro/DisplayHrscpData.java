package com.zalvara.android.model.astro;

import java.io.Serializable;

/**
 * Body of the horoscope display reply; nothing in it is read. Serializable because
 * HoroscopeDisplay is.
 */
public class DisplayHrscpData implements Serializable {
}
