package com.solvator.componentchat.newim.audio;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to an AMR file for an audio message.
 */
public class AudioRecorder {
    private final Context context;
    private MediaRecorder recorder;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    /**
     * Starts recording into path, replacing a file already there. A failure to start leaves
     * nothing recording.
     */
    public void startRecord(String path) {
        stopRecord();
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mediaRecorder.release();
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: nothing was recorded.
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }
}
