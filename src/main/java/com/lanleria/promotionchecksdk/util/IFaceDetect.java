/*
 * Face-photo check that takes an image file path; implementations may throw.
 */
package com.lanleria.promotionchecksdk.util;

public interface IFaceDetect {
    FaceDetectionResult detectFace(String path) throws Exception;
}
