/*
 * Mirrors the face-detection reply for parsing. result holds the face count and a list of per-face
 * records with position, head angles, mask, glasses and quality scores. error_code and error_msg
 * carry the service's error fields alongside the inherited code and msg.
 */
package com.lanleria.promotionchecksdk.network.entity;

import java.util.ArrayList;

public class BaiduFaceDetectResponse extends BaseResponse {

    /**
     * Null when the reply has no result object; the detection flow reads that as a photo with no
     * face.
     */
    public FaceResultWrapper result;
    public int error_code;
    public String error_msg;
    public long log_id;
    public long timestamp;
    public int cached;

    public static class FaceResultWrapper {

        public int face_num;
        public ArrayList<FaceResult> face_list;
    }

    public static class FaceResult {

        public String face_token;
        public FaceLocation location;
        public float face_probability;
        public FaceAngle angle;
        public FaceMask mask;
        public Glasses glasses;
        public FaceQuality quality;

        public static class FaceLocation {

            public float left;
            public float top;
            public float width;
            public float height;
            public float rotation;
        }

        public static class FaceAngle {

            /**
             * The detection flow rejects a face when the magnitude of any of these three angles
             * reaches 20.
             */
            public float yaw;
            public float pitch;
            public float roll;
        }

        public static class FaceMask {

            /**
             * The detection flow treats a type of 1 as a mask being worn.
             */
            public int type;
            public float probability;
        }

        public static class Glasses {

            public String type;
            public float probability;
        }

        public static class FaceQuality {

            public Occlusion occlusion;
            public int blur;
            public int illumination;
            /**
             * A completeness of 0 makes the detection flow ask the user to stay in frame.
             */
            public int completeness;

            public static class Occlusion {

                public float left_eye;
                public float right_eye;
                public float nose;
                public float mouse;
                public float left_cheek;
                public float right_cheek;
                public float chin_contour;
            }
        }
    }
}
