package app.dashboard.content

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Built once, when this file's top-level properties initialize. trimIndent strips the shared
 * indent before the parser receives the text, and the tiles keep their listed order.
 */
val tileMetadata: JsonObject = JsonParser.parseString("""
        {
          "tileMetadata": [
            {
              "name": "Daily Questions",
              "deeplink": "atmapp://app_navigator/?nav=earn_money",
              "icon": "earn_money"
            },
            {
              "name": "Your Matches",
              "deeplink": "atmapp://app_navigator/?nav=rewards&category_id=8d19e52c-94d3-4aea-8964-1cefb2a80aef",
              "icon": "heart"
            },
            {
              "name": "Paid Surveys",
              "deeplink": "atmapp://app_navigator/?nav=surveys",
              "icon": "surveys"
            },
            {
              "name": "Paid Gaming",
              "deeplink": "atmapp://app_navigator/?nav=gaming",
              "icon": "gaming"
            }
          ]
        }
    """.trimIndent()).asJsonObject
