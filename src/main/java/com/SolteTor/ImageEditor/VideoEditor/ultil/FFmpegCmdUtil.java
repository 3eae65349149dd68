/*
 * Builds argument arrays for an FFmpeg runner, one static method per editing step: creating video
 * from images, scaling, copying, trimming, concatenating, looping audio, overlaying a GIF, a
 * border or a second video, and adding an audio track. Each method joins a command string and
 * splits it on a separator, so a path containing that separator is cut into several arguments. No
 * method runs FFmpeg or checks its inputs.
 */
package com.SolteTor.ImageEditor.VideoEditor.ultil;

import com.galrono.mylibs.util.Logger;

public class FFmpegCmdUtil {

    /**
     * Loops one image for time seconds at 20 fps and scales it to a size by size square; for time
     * 3.0 and size 720 the args include -t 3.0 and scale=720:720.
     */
    public static String[] cmdCreatVideoWith1Image(String imagepath, String output, float time, int size) {
        String cmd = "-loop 1 -i " + imagepath + " -r 20" + " -t " + time + " -vcodec mpeg4 -q:v 3 " + "-vf scale=" + size + ":" + size + " " + output;
        return cmd.split(" ");
    }

    public static String[] cmdScaleFile(String input, String outPut) {
        // Always re-encodes to a fixed 720 by 720 frame, whatever the input aspect ratio.
        String cmd = "-i " + input + " -vf scale=720:720 " + outPut;
        return cmd.split(" ");
    }

    public static String[] cmdCoppyFile(String input, String outPut) {
        // Stream copy with -y, so the output is overwritten and nothing is re-encoded.
        String cmd = "-i " + input + " -c copy -y " + outPut;
        return cmd.split(" ");
    }

    public static String[] cmdTrimVideo(String timeStart, String input, String timeEnd, String output) {
        // -ss before -i seeks the input; the timeEnd value goes to -t, which FFmpeg reads as a
        // length of time from that start point.
        String cmd = "-ss " + timeStart + " -i " + input + " -t " + timeEnd + " -c copy -copyts " + output;
        return cmd.split(" ");
    }

    public static String[] cmdMergeVideo(String listPathVideo, String output) {
        // listPathVideo is a concat list file; -safe 0 lets it name absolute paths, and -c copy
        // needs every listed clip to share codecs and parameters.
        String cmd = "-f concat -safe 0 -i " + listPathVideo + " -c copy -copyts " + output;
        return cmd.split(" ");
    }

    public static String[] cmdAddGifToVideo(String linkInput, String linkGif, String linkOutput, int left, int top) {
        String cmd = "-i " + linkInput
                + " -ignore_loop 0 -i "
                + linkGif + " -filter_complex [0:v][1:v]overlay=" + left + ":" + top + ":shortest=1 -vcodec mpeg4 -q:v 3 -acodec copy " + linkOutput;
        return cmd.split(" ");
    }

    public static String[] cmdCreateLoopAudio(String PathTextLoop, String outPut) {
        // Same concat demuxer as merging, applied to a list that repeats an audio file, with -y
        // overwriting the output.
        String cmd = "-f concat -safe 0 -i " + PathTextLoop + " -c copy -y " + outPut;
        return cmd.split(" ");
    }


    public static String[] cmdCreateVideo(float duration_frame, String videoSource, String outPut, int size) {

        // -framerate 1/duration_frame shows each numbered image for duration_frame seconds,
        // starting at image 0; with 2.5 each image lasts 2.5 s and output is resampled to 20 fps.
        String cmd = "-framerate 1/" + duration_frame + " -start_number 0 -i " + videoSource + " -vcodec mpeg4 -q:v 3 -r 20 -vf scale=" + size + ":" + size + " " + outPut;

        Logger.e("", "cmd = " + cmd);
        return cmd.split(" ");
    }

    public static String[] cmdAddAudiotoVideo(String linkvideo, String linkAudio, String linkOutput) {
        // Uses "@#" instead of a space as the separator, so paths containing spaces stay whole,
        // but a path containing "@#" would be split.
        String cmd = "-i@#" + linkvideo
                + "@#-i@#" + linkAudio
                + "@#-vcodec@#mpeg4@#-q:v@#3@#"
                + "-c:v@#copy@#-c:a@#aac@#-strict@#experimental@#"
                + "-shortest@#" + linkOutput;
        return cmd.split("@#");
    }

    public static String[] cmdAddVideoToVideo(String linkvideo, String linkVideoEffect, String linkOutput) {
        // Blends the effect video over the source in overlay mode at 0.6 opacity, stopping at the
        // shorter input.
        String cmd = "-i " + linkvideo + " -i " + linkVideoEffect
                + " -filter_complex [0:v][1:v]blend=shortest=1:all_mode='overlay':c0_opacity=0.6 -vcodec mpeg4 -q:v 1 -strict experimental -shortest " + linkOutput + " -y";
        return cmd.split(" ");
    }

    public static String[] cmdAddBorderToVideo(String linkvideo, String linkBorder, String linkOutput) {
        String cmd = "-i " + linkvideo
                + " -i " + linkBorder +
                " -filter_complex [0:v][1:v]overlay=0:0 -vcodec mpeg4 -q:v 3 "
                + "-acodec copy " + linkOutput;
        return cmd.split(" ");
    }
}
