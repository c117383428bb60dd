package camera;

import java.io.File;

/**
 * Stand-in for the device camera, which can't be had here: taking a picture hands over the image file named by
 * the system property "camera.picture" (null when no file is set or it does not exist).
 */
public final class Camera {

    private Camera() {
    }

    public static File takePicture() {
        String path = System.getProperty("camera.picture");
        File file = path == null ? null : new File(path);
        return file != null && file.isFile() ? file : null;
    }
}
