// Stand-in for the premium helper's ad error (com.telriro.ads.k_2): a code and a message.
package com.telriro.ads;

public class k_2 {

    private final int code;
    private final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
