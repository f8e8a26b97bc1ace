/*
 * Response envelope whose data field is parsed as ConfigData.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.ConfigData;

public class ConfigRes extends BaseResponse<ConfigData> {}
