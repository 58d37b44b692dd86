// Stand-in for the CameraX ring buffer of ZSL images, renamed (outside code): keeps the newest images, closing the ones it drops.
package buffers;

import java.util.ArrayDeque;

import imagedata.CameraImage;

public class ImageBuffer {
    public final int capacity;
    public final ArrayDeque<CameraImage> images = new ArrayDeque<>();

    public ImageBuffer(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void enqueue(CameraImage image) {
        images.addLast(image);
        while (images.size() > capacity) {
            images.removeFirst().close();
        }
    }
}
