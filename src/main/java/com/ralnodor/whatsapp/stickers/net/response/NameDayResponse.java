/*
 * Response envelope whose data is parsed as a SectionedList with type arguments Pair<String,
 * List<NamePair>> and NamePair.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import android.util.Pair;

import java.util.List;

import app.model.NamePair;
import app.model.SectionedList;

public class NameDayResponse extends BaseResponse<SectionedList<Pair<String, List<NamePair>>, NamePair>> {}
