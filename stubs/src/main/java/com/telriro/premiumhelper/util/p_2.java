// Stand-in for the premium helper's load result type (com.telriro.premiumhelper.util.p_2):
// c_2 is a success carrying its value, a_2 a failure.
package com.telriro.premiumhelper.util;

public abstract class p_2 {

    public static class c_2 extends p_2 {
        private final Object value;

        public c_2(Object value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }

    public static class a_2 extends p_2 {
        private final Exception error;

        public a_2(Exception error) {
            this.error = error;
        }

        public Exception a() {
            return error;
        }
    }
}
