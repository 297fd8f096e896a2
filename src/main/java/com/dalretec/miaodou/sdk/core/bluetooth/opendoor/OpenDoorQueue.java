/*
 * Runs open-door requests one at a time on a single background thread. enqueue puts a pair on an
 * unbounded blocking queue; the worker thread takes it, hands it to the Bluetooth controller, then
 * blocks until proceedNext is called, and only then takes the next pair. Callers must therefore
 * call proceedNext once for each request when its outcome arrives, or every later request waits.
 * The worker thread starts when the singleton is first created.
 */
package com.dalretec.miaodou.sdk.core.bluetooth.opendoor;

import com.dalretec.miaodou.sdk.common.util.LogUtil;
import com.dalretec.miaodou.sdk.core.bluetooth.MDBluetoothManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class OpenDoorQueue {

    private static final String tag = OpenDoorQueue.class.getName();
    private static OpenDoorQueue instance = null;

    OpenDoorWorker worker = null;

    /**
     * Synchronized so that concurrent first calls create only one instance and so start only one
     * worker thread.
     */
    public static synchronized OpenDoorQueue getInstance() {
        if (instance == null) {
            instance = new OpenDoorQueue();
        }
        return instance;
    }

    public void enqueue(OpenDoorPair pair) {
        worker.enqueue(pair);
    }

    public void proceedNext() {
        worker.onResponse();
    }

    private OpenDoorQueue() {
        startWorker();
    }

    private void startWorker() {
        worker = new OpenDoorWorker();

        Thread thread = new Thread(worker, "OpenDoorQueue");
        thread.start();

        LogUtil.debug(tag, "OpenDoor Queue excute...");
    }

    private class OpenDoorWorker implements Runnable {

        private volatile boolean responded = false;
        private BlockingQueue<OpenDoorPair> queue = new LinkedBlockingQueue<OpenDoorPair>();
        private volatile boolean stopped = false;

        private String tag = OpenDoorWorker.class.getSimpleName();

        public OpenDoorWorker() {
            super();
            LogUtil.debug(tag, "Open door thread inited...");
        }

        public void enqueue(OpenDoorPair pair) {
            queue.add(pair);
            LogUtil.debug(tag, "Get new requirement and queue size is  ：" + queue.size());
        }

        @Override
        public void run() {
            try {
                while (!stopped) {
                    OpenDoorPair pair = queue.take();
                    try {
                        sendAndWait(pair);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (InterruptedException e) {
                LogUtil.debug(tag, "SMUpServer thread was interrupted." + "  " + "This occurs when close() is called");
            }
            LogUtil.debug(tag, "SMUpServer is exiting");
        }

        private void sendAndWait(OpenDoorPair pair) {
            // Cleared before openDoor is called so a response that arrives while openDoor is still
            // running is not missed; a proceedNext call made while nothing is in flight is
            // overwritten here and does not skip the next request.
            this.responded = false;

            MDBluetoothManager bt = MDBluetoothManager.getInstance(null);
            bt.getController().openDoor(pair.getDevice(), pair);

            //blocking
            synchronized (this) {
                while (!this.responded) {
                    try {
                        // An interrupt while waiting is swallowed and the loop waits again; only
                        // an interrupt during take ends the thread.
                        wait();
                    } catch (InterruptedException e) {
                    }
                }
            }

            //debug
            LogUtil.debug(tag, "Ready to get next request..");
        }

        public void onResponse() {
            synchronized (this) {
                this.responded = true;
                notifyAll();
            }
        }

    }

}
