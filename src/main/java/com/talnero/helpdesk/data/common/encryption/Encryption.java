/*
 * Contract for turning a string into an encrypted form and back.
 */
package com.talnero.helpdesk.data.common.encryption;

public interface Encryption {
    String encryptString(String stringToBeEncrypted);

    String decryptString(String stringToBeDecrypted);
}
