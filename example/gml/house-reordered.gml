Creator	"itgi example"
Version	"1.0"
graph
[
	hierarchic	1
	label	""
	directed	1
	node
	[
		id	14
		label	"floor-right"
		graphics
		[
			x	100.0
			y	100.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"floor-right"
			fontSize	12
		]
	]
	node
	[
		id	12
		label	"wall-left"
		graphics
		[
			x	0.0
			y	50.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"wall-left"
			fontSize	12
		]
	]
	node
	[
		id	15
		label	"peak"
		graphics
		[
			x	50.0
			y	0.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"peak"
			fontSize	12
		]
	]
	node
	[
		id	11
		label	"floor-left"
		graphics
		[
			x	0.0
			y	100.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"floor-left"
			fontSize	12
		]
	]
	node
	[
		id	13
		label	"wall-right"
		graphics
		[
			x	100.0
			y	50.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"wall-right"
			fontSize	12
		]
	]
	edge
	[
		source	11
		target	14
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	13
		target	12
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	12
		target	11
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	15
		target	13
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	14
		target	13
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	12
		target	15
		graphics
		[
			fill	"#000000"
		]
	]
]
