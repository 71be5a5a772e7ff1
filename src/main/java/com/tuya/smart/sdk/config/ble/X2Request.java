/*
 * Encrypted BLE write request whose frames are rebuilt on each send attempt. onAttempt packs the
 * attempt number, ack sequence, function code, payload and sequence into a header, encrypts it,
 * splits it into frames and stores them through setChunks. Instances are made through Builder.
 */
package com.tuya.smart.sdk.config.ble;

public class X2Request extends XRequest {

    private int ackSn;
    private int code;
    private byte[] payload;
    private int sequence;
    private byte[] iv;
    private int securityFlag;
    private byte[] key;

    @Override
    public void onAttempt(int attempt) {
        super.onAttempt(attempt);

        // Rebuilt on every attempt because the attempt number is part of the header.
        byte[] body = CryptoUtils.buildHeader(attempt, ackSn, code, payload, sequence);
        // The key is made once and kept in the field, so every retry of this request encrypts with
        // the same key; a key given to the Builder is used as is.
        if (key == null) {
            key = CryptoUtils.randomBytes();
        }
        byte[] encrypted = CryptoUtils.encryptPayload(iv, securityFlag, key, body);
        // Frames are recomputed from the fresh ciphertext, replacing any chunks left from a
        // previous attempt.
        byte[][] chunks = PacketFramer.buildFrames(2, encrypted, encrypted.length);
        setChunks(chunks);
    }

    @Override
    public String toString() {
        return "X2Request@" + hashCode() + "{" +
                "ack_sn=" + ackSn +
                ", code=" + code +
                ", code=" + BleFunctionCodes.describeFunction(code) +
                ", securityFlag=" + securityFlag +
                '}';
    }

    /**
     * Collects the fields and then copies them into a new X2Request. Unset ints stay 0 and unset
     * arrays stay null, and the arrays are passed by reference, not copied.
     */
    public static class Builder {
        private int ackSn;
        private int code;
        private byte[] payload;
        private int sequence;
        private byte[] iv;
        private int securityFlag;
        private ResultCallback listener;
        private byte[] key;

        public Builder setAckSn(int ackSn) {
            this.ackSn = ackSn;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder setListener(ResultCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setKey(byte[] key) {
            this.key = key;
            return this;
        }

        public Builder setIv(byte[] iv) {
            this.iv = iv;
            return this;
        }

        public Builder setPayload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Builder setSecurityFlag(int securityFlag) {
            this.securityFlag = securityFlag;
            return this;
        }

        public X2Request build() {
            X2Request x2Request = new X2Request();
            x2Request.ackSn = ackSn;
            x2Request.code = code;
            x2Request.payload = payload;
            x2Request.sequence = sequence;
            x2Request.iv = iv;
            x2Request.securityFlag = securityFlag;
            x2Request.key = key;
            // The listener lives in XRequest's private field, so it is set through the inherited
            // setter.
            x2Request.setListener(listener);
            return x2Request;
        }
    }
}
