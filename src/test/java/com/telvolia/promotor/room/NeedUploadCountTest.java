package com.telvolia.promotor.room;

import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.dao.PictureDao;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;

/** OtherDao's Flowable count (MainTabActivity's upload trigger) against PictureDao's count (the progress screen's). */
public class NeedUploadCountTest extends AppTestBase {

    private static Picture picture(String guid, int relateId, int isUpload) {
        Picture p = new Picture();
        p.setGuid(guid);
        p.setRelateID(relateId);
        p.setIsUpload(isUpload);
        return p;
    }

    @Test
    public void flowableCountMatchesPictureDaoAndFollowsChanges() {
        PictureDao dao = AppDatabase.getInstance().pictureDao();
        // Counted: related and not uploaded (pending 0, failed 9). Not counted: unrelated, or uploaded (1).
        dao.insert(picture("a", 7, 0), picture("b", 7, 9), picture("c", 0, 0), picture("d", 7, 1));
        List<Integer> counts = new CopyOnWriteArrayList<>();
        Disposable subscription = AppDatabase.getInstance().otherDao().getNeedUploadPicCount().subscribe(counts::add);
        waitFor("the first count", () -> counts.size() == 1);
        assertEquals(2, (int) counts.get(0));
        assertEquals(2, dao.getNeedUploadPicCount());

        dao.delete("a");
        waitFor("the count after the delete", () -> counts.size() == 2);
        assertEquals(1, (int) counts.get(1));
        assertEquals(1, dao.getNeedUploadPicCount());
        subscription.dispose();
    }
}
