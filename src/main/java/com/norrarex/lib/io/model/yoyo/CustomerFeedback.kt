/*
 * Models a feedback form with an id, name and type plus three nested lists (ratings, choices and
 * compliments), marked with Gson's Expose and passable through a Parcel. writeToParcel writes the
 * scalar fields and then each list as a count followed by its elements. createFromParcel reads
 * them back in that same sequence, so the two methods must change together.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class CustomerFeedback(
    @Expose val id: Int,
    @Expose val name: String,
    @Expose val type: String,
    @Expose val ratings: List<UserFeedbackRating>,
    @Expose val choices: List<UserFeedbackChoice>,
    @Expose val compliments: List<UserFeedbackChoice>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Choices and compliments both hold UserFeedbackChoice, so only their position in the parcel
     * tells them apart, and swapping their order would silently swap the lists.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(type)

        // Each count goes before its elements so the reader knows where one list ends and the next
        // begins. An empty list writes just 0.
        dest.writeInt(ratings.size)

        for (rating in ratings) {
            rating.writeToParcel(dest, 0)
        }

        dest.writeInt(choices.size)

        for (choice in choices) {
            choice.writeToParcel(dest, 0)
        }

        dest.writeInt(compliments.size)

        for (compliment in compliments) {
            compliment.writeToParcel(dest, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerFeedback> = object : Parcelable.Creator<CustomerFeedback> {
            override fun createFromParcel(source: Parcel): CustomerFeedback {

                val id = source.readInt()
                val name = source.readString()
                val type = source.readString()


                // Each count sizes its ArrayList and sets how many elements are read, using the
                // element type's own CREATOR.
                val ratingsSize = source.readInt()

                val ratings = ArrayList<UserFeedbackRating>(ratingsSize)

                repeat(ratingsSize) {
                    ratings.add(UserFeedbackRating.CREATOR.createFromParcel(source))
                }


                val userChoicesSize = source.readInt()

                val userChoices = ArrayList<UserFeedbackChoice>(userChoicesSize)

                repeat(userChoicesSize) {
                    userChoices.add(UserFeedbackChoice.CREATOR.createFromParcel(source))
                }


                val userComplimentsSize = source.readInt()

                val userCompliments = ArrayList<UserFeedbackChoice>(userComplimentsSize)

                repeat(userComplimentsSize) {
                    userCompliments.add(UserFeedbackChoice.CREATOR.createFromParcel(source))
                }


                // name and type come from non-null properties in writeToParcel, so the non-null
                // asserts hold for parcels written there.
                return CustomerFeedback(id, name!!, type!!, ratings, userChoices, userCompliments)

            }

            override fun newArray(size: Int): Array<CustomerFeedback?> {
                return arrayOfNulls(size)
            }
        }
    }
}
