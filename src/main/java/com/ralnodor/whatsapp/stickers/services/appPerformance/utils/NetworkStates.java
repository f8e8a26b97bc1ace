/*
 * Lists mobile network technologies as constants, each annotated so that unused-member warnings
 * are silenced.
 */
package com.ralnodor.whatsapp.stickers.services.appPerformance.utils;

public enum NetworkStates {
    @SuppressWarnings("unused") GSM,
    @SuppressWarnings("unused") UMTS,
    @SuppressWarnings("unused") GPRS,
    @SuppressWarnings("unused") EDGE,
    @SuppressWarnings("unused") HSPA,
    @SuppressWarnings("unused") LTE,
    @SuppressWarnings("unused") LTEA
}
