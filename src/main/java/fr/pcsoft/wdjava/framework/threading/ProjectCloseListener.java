/*
 * Stops every registered procedure thread when the project closes; ThreadRegistry registers it in
 * its static initializer. Any exception from stopping is logged instead of propagating, so the
 * close notification still completes.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.log.DebugLog;
import fr.pcsoft.wdjava.framework.projet.EcouteurFermeture;

final class ProjectCloseListener implements EcouteurFermeture {
    private static final String message = decode(toChars(""));

    private static char[] toChars(String value) {char[] chars = value.toCharArray(); if (chars.length == 1) { chars[0] ^= 28;} return chars; }
    private static String decode(char[] chars) {for(int i = 0, len = chars.length; len > i; i++) {switch (i % 5) {case 0: chars[i] ^= 1;break; case 1: chars[i] ^= 'h';break; case 2: chars[i] ^= ' ';break; case 3: chars[i] ^= 'U';break; default: chars[i] ^= 28;break;}} return new String(chars).intern(); }

    @Override
    public void onFermetureProjet() {
        try {
            ThreadRegistry.stopAllThreads();
        } catch (Exception e) {
            DebugLog.log(message, e);
        }
    }
}
