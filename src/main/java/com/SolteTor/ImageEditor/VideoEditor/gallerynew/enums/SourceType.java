/*
 * Three kinds of media source: Gallery, Photo and Video.
 */
package com.SolteTor.ImageEditor.VideoEditor.gallerynew.enums;

public enum SourceType {
  Gallery,
  Photo,
  Video
}
