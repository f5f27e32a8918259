/*
 * A style object with no settings; Builder.build is the only way to create one.
 */
package com.cyrivia.ringtoneandroid.ads

/**
 * The look a TemplateView gives a native ad. Callers build it with defaults only, so the template
 * layout's own colours and text appearances stay as they are.
 */
class NativeTemplateStyle private constructor() {

    class Builder {
        fun build(): NativeTemplateStyle = NativeTemplateStyle()
    }
}
