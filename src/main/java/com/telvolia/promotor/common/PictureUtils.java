/*
 * Connects Picture records in the app database, their image files on disk, and the Attachment
 * objects and pipe-separated GUID strings used elsewhere. The delete methods remove the files
 * first and then the database rows, returning the DAO's count. The conversion methods look
 * pictures up by GUID and fall back to a Picture carrying only that GUID when nothing usable is
 * stored. Picture2Guid and Guid2Picture are the two directions of the same "|"-joined format.
 */
package com.telvolia.promotor.common;

import com.telvolia.mcsappframework.entity.Attachment;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureUtils
{
    /**
     * 删除图片
     */
    public static int deletePicture(Picture picture)
    {
        // Null gives 0 without touching the database. A missing file is skipped, and the row is
        // deleted either way.
        if (picture == null)
            return 0;

        File file = new File(picture.getFilePath());
        if (file.exists())
            file.delete();

        return AppDatabase.getInstance().pictureDao().delete(picture);
    }

    /**
     * 删除图片
     */
    public static int deletePicture(List<Picture> pictures)
    {
        // Null or empty input returns 0 before any file or database work is done.
        if (pictures == null || pictures.size() == 0)
            return 0;

        for (Picture p : pictures)
        {
            File file = new File(p.getFilePath());
            if (file.exists())
                file.delete();
        }
        return AppDatabase.getInstance().pictureDao().delete(pictures);
    }

    /**
     * 删除图片
     *
     * @param guids
     * @return
     */
    public static int deletePicture(String guids)
    {
        if (guids == null || guids.trim().equals(""))
            return 0;
        // "a|b" yields two GUIDs. Files are deleted only for GUIDs with a stored record and a
        // non-empty path, but every GUID is passed to the DAO delete.
        String[] guid = guids.split("\\|");
        for (String s : guid)
        {
            Picture p = AppDatabase.getInstance().pictureDao().find(s);
            if (p == null || p.getFilePath().length() <= 0)
                continue;
            File file = new File(p.getFilePath());
            if (file.exists())
                file.delete();

        }
        return AppDatabase.getInstance().pictureDao().delete(guid);
    }

    /**
     * 附件转图片对象
     *
     * @param attachment
     * @return
     */
    public static Picture Attachment2Picture(Attachment attachment)
    {
        // Returns the stored record when one exists; otherwise it returns a new Picture, not saved
        // here, that holds only the attachment's GUID.
        Picture p = AppDatabase.getInstance().pictureDao().find(attachment.getGUID());

        if (p == null)
        {
            p = new Picture();
            p.setGuid(attachment.getGUID());
        }

        return p;
    }

    /**
     * 附件转图片对象
     *
     * @param guids
     * @return
     */
    public static List<Picture> Attachment2Picture(List<Attachment> guids)
    {
        if (guids == null || guids.size() == 0) {
            return new ArrayList<>();
        }

        // GUIDs are copied in order into an array for a single DAO lookup, and the result is
        // whatever that lookup returns.
        String[] id = new String[guids.size()];
        for (int i = 0; i < id.length; i++) {
            id[i] = guids.get(i).getGUID();
        }
        List<Picture> pictures = AppDatabase.getInstance().pictureDao().find(id);
        return (ArrayList) pictures;
    }


    /**
     * 图片转附件
     *
     * @param p
     * @return
     */
    public static Attachment Picture2Attachment(Picture p)
    {
        // A null picture maps to an empty Attachment rather than to null.
        if(p==null)
        {
            return new Attachment();
        }
        else
        {
            Attachment attachment = new Attachment();
            attachment.setGUID(p.getGuid());
            // The file name is split at its last dot: "shop.front.jpg" gives the name "shop.front"
            // and the extension "jpg".
            attachment.setAttName(p.getFillName().substring(0, p.getFillName().lastIndexOf(".")));
            attachment.setExtName(p.getFillName().substring(p.getFillName().lastIndexOf(".") + 1));
            return attachment;
        }
    }

    /**
     * 图片转Guid，多个Guid以"|"分隔
     *
     * @param pictures
     * @return
     */
    public static String Picture2Guid(List<Picture> pictures)
    {
        if (pictures == null || pictures.size() == 0)
            return "";

        StringBuilder guid = new StringBuilder();
        for (Picture p : pictures)
        {
            // Each GUID gets a leading separator, and substring(1) drops the first one: GUIDs a
            // and b give "|a|b" and then "a|b".
            guid.append("|").append(p.getGuid());
        }
        return guid.substring(1);
    }

    /**
     * Guid转图片
     *
     * @param pictures
     * @return
     */
    public static List<Picture> Guid2Picture(String pictures)
    {
        List<Picture> pictureList = new ArrayList<>();
        if (pictures == null || pictures.length() == 0)
            return pictureList;

        // String.split drops trailing empty segments, so "a|b|" yields two GUIDs, while "a||b"
        // yields three, with an empty one in the middle.
        String[] guids = pictures.split("\\|");

        for (String guid : guids)
        {
            Picture picture = AppDatabase.getInstance().pictureDao().find(guid);

            // A record whose file is gone is treated like a missing one. The list therefore has
            // one entry per GUID, in input order.
            if (picture == null || !new File(picture.getFilePath()).exists())
            {
                picture = new Picture();
                picture.setGuid(guid);
            }

            pictureList.add(picture);
        }
        return pictureList;
    }

    /**
     * 图片转附件
     *
     * @param attachments
     * @return
     */
    public static List<Attachment> Picture2Attachment(ArrayList<Picture> attachments) {
        if (attachments == null || attachments.size() == 0) {
            return new ArrayList<>();
        }
        List<Attachment> attachmentList = new ArrayList<>();
        // Each picture is converted through the single-item method, so null entries become empty
        // Attachments and the order is kept.
        for (Picture attachment : attachments) {
            Attachment ad = Picture2Attachment(attachment);
            attachmentList.add(ad);
        }
        return attachmentList;
    }

}
