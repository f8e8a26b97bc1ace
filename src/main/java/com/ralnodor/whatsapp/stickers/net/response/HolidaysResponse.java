/*
 * Response envelope whose data field is parsed as a HolidayResponse.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import app.model.HolidayResponse;

public class HolidaysResponse extends BaseResponse<HolidayResponse> {}
