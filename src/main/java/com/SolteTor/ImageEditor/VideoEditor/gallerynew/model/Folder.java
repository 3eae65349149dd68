package com.SolteTor.ImageEditor.VideoEditor.gallerynew.model;

/**
 * Gallery picker model; no member of it is used yet.
 */
public class Folder {
}
