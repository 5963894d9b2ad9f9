/*
 * Prepares a file name, Base64 content and checksum for uploadUserAvatar from one of three
 * sources: a File, a Bitmap, or values given directly. Each setParams overload overwrites the
 * stored content, so the last one called decides what is sent. The build step refuses to upload
 * when the content is null.
 */
package com.syravel.welifeshop.domain.user.logic;

import android.graphics.Bitmap;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;
import com.syravel.welifeshop.domain.util.BitmapFileAndBase64Conversion;
import com.syravel.welifeshop.domain.util.Md5Tool;

import java.io.File;

import rx.Observable;

/**
 * 修改用户头像
 */
public class UploadUserAvatarLogic extends BaseUserLogic {

    private String mFileName;
    private String mFileContent;
    private String mChecksum;

    public UploadUserAvatarLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    public void setParams(File file) {
        initUploadInfo(file);
    }

    private void initUploadInfo(File file) {
        mFileName = file.getName();

        try {
            mFileContent = BitmapFileAndBase64Conversion.Base64Encoder.encode(file);
        } catch (Exception e) {
            e.printStackTrace();
            mFileContent = null;
            return;
        }
        // Here the checksum is the MD5 of the Base64 text, not of the raw file bytes. It is
        // computed only when encoding succeeded.
        mChecksum = Md5Tool.md5(mFileContent);
    }

    public void setParams(Bitmap bitmap, String filename) {
        initFileContentAndChecksum(bitmap);
        mFileName = filename;
    }

    private void initFileContentAndChecksum(Bitmap bitmap) {
        mFileContent = BitmapFileAndBase64Conversion.bitmapToBase64(bitmap);
        // On this path the checksum is the decimal length of the Base64 string instead: 2048
        // characters gives "2048".
        mChecksum = "" + mFileContent.length();
    }

    /**
     * Values are stored as given; nothing is encoded or computed.
     */
    public void setParams(String fileName, String fileBase64Code, String checksum) {
        mFileName = fileName;
        mFileContent = fileBase64Code;
        mChecksum = checksum;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A file that could not be read is reported to the subscriber instead of being uploaded.
        if (mFileContent == null) {
            return Observable.error(new IllegalArgumentException("上传头像失败"));
        }
        return mUserDataRepository.uploadUserAvatar(mFileName, mFileContent, mChecksum);
    }
}
