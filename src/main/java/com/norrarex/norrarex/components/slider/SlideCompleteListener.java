/*
 * Callback a Slider fires, with its SliderButton, on completed slides.
 */
package com.norrarex.norrarex.components.slider;

public interface SlideCompleteListener {
    void onSlideComplete(SliderButton sliderButton);
}
