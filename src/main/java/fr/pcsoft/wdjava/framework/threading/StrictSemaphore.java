/*
 * A CountingSemaphore whose acquire refuses a zero counter with IllegalStateException, where the
 * base class would accept an amount of zero. Instances come from
 * ThreadRegistry.getOrCreateStrictSemaphore through the default constructor, with maximum 1 and
 * count 0.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class StrictSemaphore extends CountingSemaphore {
    private static final String message = decode(toChars(""));

    private static char[] toChars(String value) {char[] chars = value.toCharArray(); if (chars.length == 1) { chars[0] ^= 23;} return chars; }
    private static String decode(char[] chars) {for(int i = 0, len = chars.length; len > i; i++) {switch (i % 5) {case 0: chars[i] ^= 'c';break; case 1: chars[i] ^= 30;break; case 2: chars[i] ^= '7';break; case 3: chars[i] ^= 'E';break; default: chars[i] ^= 23;break;}} return new String(chars).intern(); }

    @Override
    public synchronized int acquire(int i) {
        if (count == 0) {
            throw new IllegalStateException(WDMSG.getMessage(message));
        } else {
            return super.acquire(i);
        }
    }
}
