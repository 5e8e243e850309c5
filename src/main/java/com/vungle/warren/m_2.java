package com.vungle.warren;

/**
 * Ad configuration of one play (obfuscated name).
 */
public class m_2 extends AdConfig {
}
