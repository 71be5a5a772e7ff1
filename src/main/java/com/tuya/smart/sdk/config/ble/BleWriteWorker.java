/*
 * Single background thread that sends queued requests one at a time, chunk by chunk, through a
 * BleGattWriter. After each successful write it sleeps until another thread calls interruptWrite
 * to report completion; an 8 second timeout counts as a failure. A failed chunk fails only its own
 * request, while any other exception also fails every request still queued. Mode and sequence
 * counter are shared state: BLOCK mode admits only BLOCK requests, and each request gets the next
 * sequence number when it starts.
 */
package com.tuya.smart.sdk.config.ble;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class BleWriteWorker extends Thread {
    /**
     * Bounded to 40 entries. ArrayBlockingQueue.add throws IllegalStateException when the queue is
     * full instead of waiting.
     */
    private final BlockingQueue<XRequest> requestQueue = new ArrayBlockingQueue<>(40);

    private boolean running = true;
    /**
     * Set by interruptWrite and read after the sleep ends, to tell a completed write from a stray
     * interrupt.
     */
    private boolean interrupted = false;
    /**
     * True only while writePacket runs, so interruptWrite does not interrupt the thread while it
     * is blocked in take.
     */
    private boolean writing = false;
    private final Object writeLock = new Object();
    private BleGattWriter bleWriter;
    private SequenceCounter sequenceCounter = new SequenceCounter();
    private XRequest.TransmitMode mode = XRequest.TransmitMode.NORMAL;
    /**
     * Longest wait for a completion signal after a write call has returned true.
     */
    private static final long writeTimeoutMs = TimeUnit.SECONDS.toMillis(8);
    private XRequest currentRequest;

    public BleWriteWorker(BleGattWriter bleWriter) {
        super("write_worker");
        this.bleWriter = bleWriter;
    }

    /**
     * Restarts sequence numbering and reopens the queue to all requests.
     */
    public void reset() {
        sequenceCounter.reset();
        setMode(XRequest.TransmitMode.NORMAL);
    }

    public void setMode(XRequest.TransmitMode mode) {
        this.mode = mode;
    }

    /**
     * The caller passes true to mark the pending chunk as written. Interrupting the thread ends
     * its sleep early, and the flag then decides whether writePacket reports success.
     */
    public void interruptWrite(boolean interrupt) {
        synchronized (writeLock) {
            if (writing) {
                interrupted = interrupt;
                interrupt();
            }
        }
    }

    /**
     * Rejected requests are told through notifyError and never queued, so the caller must not wait
     * on them.
     */
    public boolean addRequest(XRequest request) {
        Log.logWarn("tyble_WorkerThread", "addRequest: request=  " + request);
        if (mode == XRequest.TransmitMode.BLOCK) {
            if (request.getSendMode() != XRequest.TransmitMode.BLOCK) {
                request.notifyError(new ProtocolException("request are not allowed to execute"));
                Log.logInfo("tyble_WorkerThread", "addRequest: request are not allowed " + request);
                return false;
            }
        }

        return requestQueue.add(request);
    }

    /**
     * Returns true only when the write call succeeds and interruptWrite(true) arrives before the
     * timeout. If the write call itself returns false, no sleep happens and the result depends
     * only on an interrupt already pending.
     */
    private boolean writePacket(byte[] packet) {
        synchronized (writeLock) {
            writing = true;
        }
        try {
            boolean success;
            // Blocked requests use the acknowledged write; all others use the plain write.
            if (currentRequest.isBlocked()) {
                success = bleWriter.writeDataWithAck(currentRequest.getServiceUuid(),
                        currentRequest.getCharacteristicUuid(), packet);
            } else {
                success = bleWriter.writeData(currentRequest.getServiceUuid(),
                        currentRequest.getCharacteristicUuid(), packet);
            }
            if (success) {
                // waits for interruptWrite to end the sleep; running into the timeout counts as a failure
                Thread.sleep(writeTimeoutMs);
            }
        } catch (InterruptedException e) {
            synchronized (writeLock) {
                writing = false;
                // The interrupt came during the sleep, so the flag set by interruptWrite is the
                // result.
                return interrupted;
            }
        }
        synchronized (writeLock) {
            writing = false;
            // Thread.interrupted also clears the interrupt status, so it cannot leak into the next
            // take or sleep.
            return Thread.interrupted() && interrupted;
        }
    }

    @Override
    public void run() {
        while (running) {
            try {
                // Clearing this before take keeps an exception thrown by take from notifying a
                // request that has already finished.
                currentRequest = null;
                currentRequest = requestQueue.take();
                Log.logDebug("tyble_WorkerThread", "run: request = " + currentRequest);
                // Each request, not each chunk, consumes one sequence number.
                currentRequest.onAttempt(sequenceCounter.next());

                // Called once before the first chunk of every request.
                bleWriter.prepareWrite();
                byte[][] chunks = currentRequest.getChunks();
                // Checking running here lets the loop stop between chunks as well as between
                // requests.
                for (int i = 0; i < chunks.length && running; i++) {

                    if (!writePacket(chunks[i])) {
                        // The exception is caught just below, so only the current request fails
                        // and the queue is kept.
                        throw new SendException("ble write failure assume ble connection break");
                    }

                }
                currentRequest.notifySuccess();
                currentRequest = null;
            } catch (SendException e) {
                Log.logInfo("tyble_WorkerThread", "run: " + e.getMessage());
                if (currentRequest != null) {
                    currentRequest.notifyError(e);
                }
            } catch (Exception e) {
                Log.logInfo("tyble_WorkerThread", "run2: " + e.getMessage());
                if (currentRequest != null) {
                    currentRequest.notifyError(e);
                }
                // Any other failure, including an interrupt while waiting in take, fails the
                // current request and drains every queued request with one shared exception.
                ConfigException exception = new ConfigException("ble connection break");
                while ((currentRequest = requestQueue.poll()) != null) {
                    currentRequest.notifyError(exception);
                }
            }
        }
    }
}
